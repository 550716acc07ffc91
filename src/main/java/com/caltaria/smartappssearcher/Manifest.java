/*
 * Exposes the app's C2D_MESSAGE permission name, prefixed with the package name, as a constant.
 */
package com.caltaria.smartappssearcher;

public final class Manifest { 
	public static final class permission { 
		public static final String C2D_MESSAGE="com.caltaria.smartappssearcher.permission.C2D_MESSAGE"; } }
