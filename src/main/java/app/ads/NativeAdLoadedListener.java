/*
 * Hands each loaded UnifiedNativeAd to the TemplateView given at construction, which renders it.
 * The activity argument is accepted but not stored.
 */
package app.ads;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final TemplateView templateView;

    public NativeAdLoadedListener(HomeActivity activity, TemplateView templateView){
        this.templateView=templateView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        templateView.setNativeAd(unifiedNativeAd);
    }
}
