/*
 * After the first request finishes, queues a GET for openVpnApiUrl on a new request queue and
 * registers ServerConfigLoadCallback to build the server list once that GET completes.
 */
package app.ads;

import android.os.Handler;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

public class ServerLoadCallback implements com.android.volley.RequestQueue.RequestFinishedListener<String> {

    public final ServerActivity activity;

  public ServerLoadCallback(ServerActivity  activity) {
        this.activity = activity;
    }
    @Override
    public void onRequestFinished(com.android.volley.Request<String> request) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
        com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
        // Clearing the new queue's cache makes the GET go to the network instead of returning a
        // stored copy.
        queue.getCache().clear();
        // ServerFileCallback stores the response as openVpnResponse, and ServerConfigErrorLogger
        // tags failures SA2.
        queue.add(new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, ApiUrls.openVpnApiUrl, new ServerFileCallback(activity), new ServerConfigErrorLogger(activity)));
        // Volley hands the response to ServerFileCallback before notifying finished listeners, so
        // openVpnResponse is set when ServerConfigLoadCallback runs; on failure it still runs with
        // whatever openVpnResponse held before.
        queue.addRequestFinishedListener(new ServerConfigLoadCallback(activity));
    }
}
