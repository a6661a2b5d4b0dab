package app.ads;

import android.widget.RelativeLayout;

import free.vpn.unblock.proxy.hotvpn.pro.R;
import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

/**
 * Keeps the listener objects on the activity, then passes them with the saved zone id to
 * c.a.a.a_2.h.
 */
public class AdContainerRunnable implements  Runnable {
    public final ServerActivity activity;

    public AdContainerRunnable(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The ad_container element must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout adColonyAdContainer = (RelativeLayout) activity.findViewById(R.id.ad_container);
        activity.adColonyBannerListener = new ServerAdViewListener(activity, adColonyAdContainer);
        activity.adColonyOptions = new c.a.a.d_2();
        // The zone id is empty until the ad config has been saved.
        c.a.a.a_2.h(activity.preferences.getAdColonyZoneId(), activity.adColonyBannerListener, c.a.a.e_2.a, activity.adColonyOptions);
    }
}
