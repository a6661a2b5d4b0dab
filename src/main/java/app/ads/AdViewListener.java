/*
 * Receives the callbacks of the banner request made by AdViewLoader through c.a.a.a_2.h. Each
 * callback logs under "webTag", and the filled callback e puts the delivered view into the
 * container given at construction.
 */
package app.ads;

import android.util.Log;
import android.widget.RelativeLayout;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class AdViewListener extends c.a.a.g_2 {

    public final HomeActivity activity;
    public final RelativeLayout layout;

    public AdViewListener(HomeActivity activity,RelativeLayout adContainer){
        this.activity=activity;
        this.layout=adContainer;
    }

    @Override
    public void b(c.a.a.f_2 adView) {
        Log.d("webTag", "onClosed");
    }

    @Override
    public void a(c.a.a.f_2 adView) {
        Log.d("webTag", "onClicked");
    }

    @Override
    public void c(c.a.a.f_2 adView) {
        Log.d("webTag", "onLeftApplication");
    }

    @Override
    public void d(c.a.a.f_2 adView) {
        Log.d("webTag", "onOpened");
    }

    @Override
    public void e(c.a.a.f_2 bannerView) {
        Log.d("webTag", "onRequestFilled");
        // Each filled request adds one more child to the container. Nothing in this class removes
        // an earlier child.
        layout.addView(bannerView);
    }

    @Override
    public void f(c.a.a.n adZone) {
        Log.d("webTag", "onRequestNotFilled");
        // Logs the value of adZone.c() so an unfilled request can be traced to its zone.
        Log.d("webTag", "onRequestNotFilled " + adZone.c());
    }
}
