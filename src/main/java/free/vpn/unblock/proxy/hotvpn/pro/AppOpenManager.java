/*
 * Loads and shows an app-open ad each time the whole process comes back to the foreground. The
 * constructor registers this object for activity callbacks, which track the visible activity in
 * currentActivity. It also registers it for process lifecycle events, which call onStart. onStart
 * shows the cached ad when it is fresh, no ad is showing, and the configured minimum interval has
 * passed; when no fresh ad is available, it starts a load instead. The load callback stores the ad
 * together with its load time.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import de.blinkt.openvpn.core.App;

import app.ads.AppOpenAdCallback;
import app.ads.ConfigPrefs;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * This flag is static, so all instances share it. onStart reads it to avoid putting a second
     * ad over one already on screen.
     */
    public static boolean isAdShowing = false;
    public final App app;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Time in milliseconds since the epoch; isAdAvailable uses it to expire the cached ad.
     */
    public long loadTime = 0;
    /**
     * Zero means no show has been recorded, so onStart skips the interval check.
     */
    public long lastShowTime = 0;
    public ConfigPrefs appSettings ;

    public AppOpenManager(App myApplication) {
        this.app = myApplication;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appSettings = new ConfigPrefs(App.appContext);
        Log.i("AppOpenManager", "AppOpenManager: is created ");
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // The request is skipped while a fresh ad is cached. An expired ad stays in appOpenAd
        // until a new load succeeds.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        Log.i("AppOpenManager", "AppOpenManager: is AdLoaded ");
                        appOpenAd = ad;
                        loadTime = new Date().getTime();
                    }
                     @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                         // A failed load leaves appOpenAd unchanged. The next onStart that finds
                         // no fresh ad calls loadAd again.
                         Log.i("AppOpenManager", "AppOpenManager: is LoadAdError "+loadAdError);
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                app, "ca-app-pub-3940256099942544/3419835294", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    //Check if ad exists and was loaded less than four hours ago.
    public boolean isAdAvailable() {
        // For example, an ad loaded 3 hours ago (10,800,000 ms) is still available, but one loaded
        // 5 hours ago is not.
        return appOpenAd != null && (new Date().getTime() - this.loadTime) < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared on any destroy, even when the destroyed activity is not the current
        // one.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!AppOpenManager.isAdShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "show ad is 1");
            // The first show has no earlier time to measure from, so the interval applies only
            // once lastShowTime is non-zero.
            if(lastShowTime != 0){
                // Minimum interval between two shown ads, in minutes.
                long intervalOpenAd = Integer.valueOf(appSettings.prefs.getString("admob_open_ad_time", ""));
                long dateDifference = (System.currentTimeMillis()  - lastShowTime);
                Log.i("AppOpenManager", "AppOpenManager: is dateDifference "+dateDifference);
                long numMilliSecondsPerMinutes = 60000;
                // Returns without showing unless the elapsed time exceeds the interval. With an
                // interval of 5, the limit is 300,000 ms, so 200,000 ms elapsed returns early and
                // the ad stays cached.
                if(dateDifference > (numMilliSecondsPerMinutes * intervalOpenAd) == false){
                    Log.d("AppOpenManager", "onStart");
                    return;
                }
            }
            Log.d("AppOpenManager", "show ad is 2");
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            // The ad is shown on the last started or resumed activity, and the callback object is
            // given this manager.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // This also runs while an ad is showing. In that case loadAd returns at once if the
            // cached ad is still fresh.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
