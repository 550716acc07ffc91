// Stand-in for the ad library's banner size: no ad service is reached from this build.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Has no dimensions, unlike the library's BANNER, which is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
