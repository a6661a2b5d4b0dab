/*
 * Builds an AdMob smart banner for the server screen, sets its unit id from saved preferences,
 * adds it inside the adMobView container, requests an ad and makes the container visible.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import free.vpn.unblock.proxy.hotvpn.pro.R;
import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

public class AdMobBannerRunnable implements Runnable {
    public final ServerActivity activity;

    public AdMobBannerRunnable(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View adContainerLay = activity.findViewById(R.id.adMobView);
        AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        // Read straight from the key saveAdConfig writes; an empty string comes back if that never
        // ran.
        String bannerId = activity.preferences.prefs.getString("admob_banner_server","");
        adView.setAdUnitId(bannerId);
        // The cast needs adMobView to be a RelativeLayout.
        RelativeLayout adMobViewLayout = (RelativeLayout) adContainerLay;
        adMobViewLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adMobViewLayout.setVisibility(View.VISIBLE);
        Log.i("webTag","admob banner is run");
    }
}
