package app.ads;

import android.os.Bundle;
import android.util.Log;

import de.blinkt.openvpn.core.App;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

/**
 * Error callback that stores the error text under "exception", tagged SA1 with device_id, in a new
 * Bundle, and logs it.
 */
public class ServerErrorLogger implements com.android.volley.Response.ErrorListener {

    public ServerErrorLogger(ServerActivity activity) {
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", App.deviceId);
        String string = "SA1" + error.toString();
        bundle.putString("exception", string);
        Log.i("webTag", "onErrorResponse: " + string);
    }


}
