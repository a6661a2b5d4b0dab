/*
 * Volley error listener for the home screen that fills a new Bundle with device_id and the error
 * text prefixed "SA1"; unlike the server-screen loggers it writes no log line.
 */
package app.ads;

import android.os.Bundle;

import de.blinkt.openvpn.core.App;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class HomeErrorLogger implements com.android.volley.Response.ErrorListener {

    public HomeErrorLogger(HomeActivity activity) {
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", App.deviceId);
        String string = "SA1" + error.toString();
        bundle.putString("exception", string);
    }


}
