/*
 * Home screen banner callback receiver: each callback writes a line to the log under "webTag", and
 * the load callback also reveals the footer container given to the constructor.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

/**
 * Only a successful load (l) makes the container visible. Clicks and failures are just logged.
 */
public class HomeIronSourceBannerListener implements c.h.d.b2.a_2 {

    public final FrameLayout layout;

    public HomeIronSourceBannerListener(HomeActivity activity,FrameLayout bannerFooter){
        this.layout=bannerFooter;
    }

    @Override
    public void k() {
        Log.d("webTag","onBannerAdClicked");
    }

    @Override
    public void l() {
        Log.d("webTag","onBannerAdLoaded");
        // Nothing here hides the container again, so after one successful load a later failure
        // leaves it visible.
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(c.h.d.z1.c_2 error) {
        Log.d("webTag","onBannerAdLoadFailed  " + error);
    }
}
