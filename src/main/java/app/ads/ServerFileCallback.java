package app.ads;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

/**
 * Stores the openvpn response as openVpnResponse; ServerConfigLoadCallback later parses it for
 * the "ovpn_file" array.
 */
public class ServerFileCallback implements com.android.volley.Response.Listener {
    public final ServerActivity activity;

    public ServerFileCallback(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.openVpnResponse = (String) response;
    }
}
