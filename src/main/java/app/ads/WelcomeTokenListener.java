/*
 * Stores the raw Volley response as activity.connectionDetails and sets AppFlags.vpnConnected,
 * which WelcomeResponseListener reads. A non-String response throws ClassCastException at the
 * cast.
 */
package app.ads;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

public class WelcomeTokenListener implements com.android.volley.Response.Listener {

    public final WelcomeActivity activity;

    public WelcomeTokenListener(WelcomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(Object o) {
        activity.connectionDetails = (String) o;
        AppFlags.vpnConnected = true;
    }
}
