package app.ads;

/**
 * Process-wide mutable flags kept in static fields; countryCode stays null until it is assigned.
 */
public class AppFlags {
    public static boolean vpnConnected = false;
    public static String countryCode;
    public static boolean adsEnabled = false;
}
