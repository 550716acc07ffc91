/*
 * Holds, in static fields, the details of one chosen app for SelectedAPKDetail to read. It also
 * holds the ad unit IDs that the banner screens copy.
 */
package com.caltaria.smartappssearcher;

import android.graphics.drawable.Drawable;

public class DataManager {
	public static String appname, apppackage, publicSourceDir;
	public static int appversion;
	public static Drawable appicon;
	public static String[] permission;
	
	public static String admob_banner_id=	"YOUR_ADMOB_BANNER_ID"; //Banner Ads ID
	public static String admob_interstitial_id=	"YOUR_ADMOB_INTERSTITIAL_ID"; //Interstial Ads ID
	
}
