package app.ads;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

/**
 * Stores the response as singleApiResponse; ServerConfigLoadCallback later parses it for the
 * "free" array.
 */
public class ServerListCallback implements com.android.volley.Response.Listener {
    public final ServerActivity activity;

    public ServerListCallback(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.singleApiResponse = (String) response;
    }
}
