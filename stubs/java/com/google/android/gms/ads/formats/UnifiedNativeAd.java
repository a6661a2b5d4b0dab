// Stand-in for the AdMob SDK's UnifiedNativeAd: a native ad with no content; TemplateView shows its placeholder.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
