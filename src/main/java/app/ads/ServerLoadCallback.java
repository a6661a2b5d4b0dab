package app.ads;

import android.os.Handler;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

/**
 * When the first queue finishes, queues the openvpn request and registers ServerConfigLoadCallback
 * for when it finishes.
 */
public class ServerLoadCallback implements c.c.b.o.a_2<String> {

    public final ServerActivity activity;

  public ServerLoadCallback(ServerActivity  activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.c.b.n<String> respons) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
        ServerActivity activity1 = activity;
        c.c.b.o queue = b.t.a_2.S(activity1);
        ((c.c.b.v.d_2) queue.e).a();
        // ServerFileCallback stores the response as selectedServerIp, and ServerConfigErrorLogger
        // tags failures SA2.
        queue.a(new c.c.b.v.h_2(0, ApiUrls.openVpnApiUrl, new ServerFileCallback(activity1), new ServerConfigErrorLogger(activity1)));
        queue.b(new ServerConfigLoadCallback(activity1));
    }
}
