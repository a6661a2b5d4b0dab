/*
 * Volley error callback that clears AppFlags.vpnConnected on any request error, so
 * WelcomeResponseListener takes its retry branch when it checks the flag. It also puts the device
 * id and the error text, prefixed "WA3", into a local Bundle.
 */
package app.ads;

import android.os.Bundle;

import de.blinkt.openvpn.core.App;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

public class ErrorListener implements com.android.volley.Response.ErrorListener {
    public ErrorListener(WelcomeActivity activity){}

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Bundle params = new Bundle();
        params.putString("device_id", App.deviceId);
        StringBuilder str = new StringBuilder("WA3");
        str.append(error.toString());
        params.putString("exception",str.toString());
        AppFlags.vpnConnected = false;
    }
}
