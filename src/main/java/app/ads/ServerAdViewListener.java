/*
 * Receives AdColony banner events for the server screen. Every event is only logged under the
 * webTag tag, except a filled request, which also adds the delivered banner view to the given
 * container.
 */
package app.ads;

import android.util.Log;
import android.widget.RelativeLayout;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

public class ServerAdViewListener extends c.a.a.g_2 {
    public final ServerActivity activity;
    public final RelativeLayout adContainer;

    public ServerAdViewListener(ServerActivity activity, RelativeLayout adContainer) {
        super();
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void a(c.a.a.f_2 ad) {
        Log.d("webTag", "onClicked");
    }

    @Override
    public void b(c.a.a.f_2 ad) {
        Log.d("webTag", "onClosed");
    }

    @Override
    public void c(c.a.a.f_2 ad) {
        Log.d("webTag", "onLeftApplication");
    }

    @Override
    public void d(c.a.a.f_2 ad) {
        Log.d("webTag", "onOpened");
    }

    @Override
    public void e(c.a.a.f_2 ad) {
        Log.d("webTag", "onRequestFilled");
        // The filled banner is itself a view, so it goes straight into the container with no
        // wrapping or sizing here.
        adContainer.addView(ad);
    }

    @Override
    public void f(c.a.a.n error) {
        Log.d("webTag", "onRequestNotFilled");
        Log.d("webTag", "onRequestNotFilled " + error.c());
    }

}
