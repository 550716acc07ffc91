/*
 * Plain holder for one app's name, package, source path, permissions, icon and version.
 */
package com.caltaria.smartappssearcher;

import android.graphics.drawable.Drawable;

public class PInfo { 
	String appname;
	String apppackage;
	String publicSourceDir;
	String[] permission;
	Drawable appicon;
	int appversion;
}
