/*
 * AdMob listener for a native template ad on the home screen: whichever way loading ends, it hides
 * the progress bar and shows the title and both buttons, so those controls appear even without an
 * ad; only a successful load also reveals the TemplateView.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class NativeAdListener extends AdListener {

    public final TemplateView templateView;
    public final TextView titleView;
    public final AppCompatButton firstButton,secondButton;
    public final ProgressBar progressBar;

    /**
     * The HomeActivity argument is not kept.
     */
    public NativeAdListener(HomeActivity activity, TemplateView templateView, TextView titleView, AppCompatButton firstButton, AppCompatButton secondButton, ProgressBar progressBar){
        this.templateView=templateView;
        this.titleView=titleView;
        this.firstButton=firstButton;
        this.secondButton=secondButton;
        this.progressBar=progressBar;
    }

    /**
     * This int error-code overload leaves templateView's visibility unchanged.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        titleView.setVisibility(View.VISIBLE);
        firstButton.setVisibility(View.VISIBLE);
        secondButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i("webTag", "onAdLoaded: native ad is loaded");
        templateView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        firstButton.setVisibility(View.VISIBLE);
        secondButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
