// Stand-in for the Unity Ads SDK: initialize reports a ready ad, show reports start then finish, on the main thread, without fetching.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    /** True: initialize always makes an ad ready. Tests set it false to reach onUnityAdsError. */
    public static boolean fill = true;
    private static final String PLACEMENT = "video";
    private static IUnityAdsListener listener;

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityListener) {
        listener = unityListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) unityListener.onUnityAdsReady(PLACEMENT);
            else unityListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No fill");
        });
    }

    public static void show(Activity activity) {
        IUnityAdsListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onUnityAdsStart(PLACEMENT);
            l.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
        });
    }
}
