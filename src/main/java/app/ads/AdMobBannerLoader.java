/*
 * Builds a standard-size banner AdView inside the activity's adMobView container, using the banner
 * unit id from the activity's config preferences, then requests an ad and shows the container. It
 * must run on the UI thread because it changes views.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;
import free.vpn.unblock.proxy.hotvpn.pro.R;

public class AdMobBannerLoader implements Runnable {

    public final HomeActivity activity;

    public AdMobBannerLoader(HomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        RelativeLayout adMobView = activity.findViewById(R.id.adMobView);
        AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        // The unit id must be set before loadAd. The container becomes visible right away, before
        // the ad has finished loading.
        adView.setAdUnitId(activity.configPrefs.getAdMobBannerMainId());
        adMobView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adMobView.setVisibility(View.VISIBLE);
        Log.i("webTag", "admob banner is run");
    }
}
