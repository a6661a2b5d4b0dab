/*
 * When a Volley request finishes, reloads the home server list at once and again about two seconds
 * later.
 */
package app.ads;

import android.os.Handler;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class HomeLoadCallback implements com.android.volley.RequestQueue.RequestFinishedListener<String> {


    public final HomeActivity activity;

    public HomeLoadCallback(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRequestFinished(com.android.volley.Request<String> request) {
        // new Handler() binds to the calling thread's Looper, so the delayed reload runs on that
        // same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
             activity.loadServerList();
            }
        }, 2000);
         activity.loadServerList();
    }
}
