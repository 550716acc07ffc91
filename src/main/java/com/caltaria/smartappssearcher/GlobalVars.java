/*
 * Holds device and account settings as public static strings shared across the app. Every field
 * starts as an empty string except the screen width and height, which start as "0" and so are kept
 * as text rather than numbers.
 */
package com.caltaria.smartappssearcher;

public final class GlobalVars { 
	
	///// Dev settings
	
        public static String app_version = "";
	
	public static String network_type = "";
	
	public static String currentPhoneNumber = "";
	
	public static String db_id = "";
	
	public static String dev_uid = "";
	
	public static String device_netmac = "";

	public static String coins_balance = "";
	
	public static String currentCountryISO = "";
	public static String currentCountryISO_ccode = "";
	
	public static String device_ime = ""; //IMEI
	public static String device_imsi = "";
	
	
	public static String device_name = "";
	
	
	public static String verified_phone_number = "";
	
	public static String device_width = "0";
	
	public static String device_height = "0";
	
	public static String device_coord = "";
	
	public static String device_connection = "";
	
        public static String device_colorDepth = "";
	
	///// Dev settings end
	
}
