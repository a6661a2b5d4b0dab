package app.ads;

/**
 * Process-wide mutable flags kept in static fields; countryCode is the picked server's country,
 * set by HomeActivity.onResume from "connection_data".
 */
public class AppFlags {
    public static boolean vpnConnected = false;
    public static String countryCode;
    public static boolean adsEnabled = false;
}
