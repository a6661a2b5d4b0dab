/*
 * Full-screen callback for an AppOpenManager ad: on show it sets the static isAdShowing flag and
 * records the time, and on dismissal it drops the ad, clears the flag and loads the next one. A
 * failed show changes nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import free.vpn.unblock.proxy.hotvpn.pro.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager manager) {
        super();
        appOpenManager = manager;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;

        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
        appOpenManager.lastShowTime = System.currentTimeMillis();
    }
}
