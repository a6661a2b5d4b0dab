/*
 * Stores the raw Volley response as HomeActivity.appDetails; a non-String response fails the cast
 * with ClassCastException.
 */
package app.ads;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class HomeStringCallback implements com.android.volley.Response.Listener {

    public final HomeActivity activity;

    public HomeStringCallback(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object response) {
        activity.appDetails = (String) response;
    }
}
