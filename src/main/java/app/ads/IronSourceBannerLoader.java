/*
 * Creates a banner through c.f.b.c.a_2.r with size c.h.d.t.e and inserts it to fill the
 * banner_footer frame. It attaches a HomeIronSourceBannerListener bound to that frame, then passes
 * the banner and an empty string to c.h.d.k0.j().u. A null banner is only logged. It must run on
 * the UI thread because it changes views.
 */
package app.ads;

import android.util.Log;
import android.widget.FrameLayout;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;
import free.vpn.unblock.proxy.hotvpn.pro.R;

public class IronSourceBannerLoader implements Runnable {

    public final HomeActivity activity;

    public IronSourceBannerLoader(HomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        Log.i("webTag", "createAndloadIronSourceBanner: is run0");
        final FrameLayout bannerFooter = (FrameLayout) activity.findViewById(R.id.banner_footer);
        c.h.d.j0 banner = c.f.b.c.a_2.r(activity, c.h.d.t.e);
        if (banner != null) {
            // Index 0 places the banner before any
            // existing children of banner_footer.
            bannerFooter.addView(banner,0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            Log.i("webTag", "createAndloadIronSourceBanner: is run1");
            // The listener is attached before u is called, so it is already in place when loading
            // starts.
            banner.setBannerListener(new HomeIronSourceBannerListener(activity,bannerFooter));
            c.h.d.k0.j().u(banner,"");
        } else Log.d("webTag", "IronSource.createBanner returned null");


    }
}
