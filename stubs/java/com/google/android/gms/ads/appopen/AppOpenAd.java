// Stand-in for the AdMob SDK's AppOpenAd: loads without fetching; a show reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // No request is sent: the answer comes on the main thread from AdRequest.fill alone,
            // where the SDK fetches an ad.
            if (AdRequest.fill) loadCallback.onAppOpenAdLoaded(new AppOpenAd());
            else loadCallback.onAppOpenAdFailedToLoad(new LoadAdError("No fill."));
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Nothing is drawn: shown and dismissed come back to back, unlike the SDK, where
            // dismissed waits until the user closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAppOpenAdLoaded(AppOpenAd ad);

        public abstract void onAppOpenAdFailedToLoad(LoadAdError error);
    }
}
