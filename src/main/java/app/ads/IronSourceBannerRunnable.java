/*
 * Creates a banner with c.f.b.c.a_2.r, inserts it first in banner_footer filling the container,
 * attaches IronSourceBannerListener so the footer appears on load, and passes the banner to
 * c.h.d.k0.j().u; a null banner yields a long toast and a log line instead.
 */
package app.ads;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import free.vpn.unblock.proxy.hotvpn.pro.R;
import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

public class IronSourceBannerRunnable implements Runnable {
    public final ServerActivity activity;

    public IronSourceBannerRunnable(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("webTag","createAndloadIronSourceBanner: is run0");
        FrameLayout bannerFooter = (FrameLayout) activity.findViewById(R.id.banner_footer);
        c.h.d.j0 banner = c.f.b.c.a_2.r(activity, c.h.d.t.e);
        if (banner != null) {
            // Index 0 makes the banner the first child, so FrameLayout draws it beneath any other
            // children of the footer.
            bannerFooter.addView(banner, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            Log.i("webTag", "createAndloadIronSourceBanner: is run1");
            banner.setBannerListener(new IronSourceBannerListener(activity, bannerFooter));
            c.h.d.k0.j().u(banner, "");
        } else {
            Toast.makeText(activity, "IronSource.createBanner returned null", Toast.LENGTH_LONG).show();
            Log.d("webTag", "IronSource.createBanner returned null");
        }
    }
}
