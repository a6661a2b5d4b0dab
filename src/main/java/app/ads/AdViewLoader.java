/*
 * Creates the banner listener for the ad_container layout and a fresh c.a.a.d_2, and stores both
 * on the activity. It then passes them, with the zone id from the config preferences, to
 * c.a.a.a_2.h.
 */
package app.ads;

import android.widget.RelativeLayout;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;
import free.vpn.unblock.proxy.hotvpn.pro.R;

public class AdViewLoader implements Runnable {

    public final HomeActivity activity;

    public AdViewLoader(HomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {

        final RelativeLayout adContainer = (RelativeLayout) activity.findViewById(R.id.ad_container);
        activity.adColonyBannerListener = new AdViewListener(activity, adContainer);
        activity.adColonyOptions = new c.a.a.d_2();
        // c.a.a.e_2.a is passed as the third argument. The filled view later reaches adContainer
        // through AdViewListener.e.
        c.a.a.a_2.h(activity.configPrefs.getAdColonyZoneId(), activity.adColonyBannerListener, c.a.a.e_2.a, activity.adColonyOptions);

    }
}
