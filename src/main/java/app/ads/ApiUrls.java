/*
 * Both endpoint URLs share one base; ServerLoadCallback requests openVpnApiUrl.
 */
package app.ads;

public class ApiUrls {
    private static final String baseIp = "https://backend.example/app/";
    public static String singleApiUrl = baseIp + "vpn/api/singleapi";
    public static  String openVpnApiUrl = baseIp + "vpn/api/openvpn";
}
