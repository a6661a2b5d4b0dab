/*
 * Banner event callbacks: l, on load, makes the footer container visible, while k and c only log,
 * so a failed load leaves the footer's visibility as it was. The ServerActivity argument is not
 * stored.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

public class IronSourceBannerListener implements c.h.d.b2.a_2 {
    public final FrameLayout bannerLayout;

    public IronSourceBannerListener(ServerActivity activity, FrameLayout bannerFooter) {
        bannerLayout = bannerFooter;
    }

    @Override
    public void l() {
        Log.d("webTag", "onBannerAdLoaded");
        bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void k() {
        Log.d("webTag", "onBannerAdClicked");
    }

    @Override
    public void c(c.h.d.z1.c_2 error) {
        Log.d("webTag", "onBannerAdLoadFailed  " + error);
    }
}
