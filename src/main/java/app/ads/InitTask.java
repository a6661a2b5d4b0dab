/*
 * Gets a user id from c.h.d.k0.j().f(activity) off the UI thread. onPostExecute then wires the
 * activity into the shared c.h.d.k0 instance and the l1 and c.h.d.a0 singletons, and finally calls
 * z with the id and c.f.b.c.a_2.b0 with the key from preferences.
 */
package app.ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import c.h.d.l1;

import com.ironsource.adapters.supersonicads.SupersonicConfig;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class InitTask extends AsyncTask<Void,Integer,Object> {

    public final HomeActivity activity;

    public  InitTask(HomeActivity activity){
        this.activity=activity;
    }

    @Override
    public Object doInBackground(Void... voids) {
        return c.h.d.k0.j().f(activity);
    }

    @Override
    public void onPostExecute(Object id) {
        // The cast expects doInBackground to return a String or null. Any other type throws
        // ClassCastException here.
        String userId =(String)id;
        // A null or empty id falls back to the literal "userId", so z always gets a non-empty id.
        if(TextUtils.isEmpty(userId))
            userId = "userId";
        // A missing ironSource_apKey gives an empty string, which is passed to b0 unchanged.
        String appKey = activity.configPrefs.prefs.getString("ironSource_apKey", "");
        // Registers the activity as rewarded video, offerwall and interstitial listener before init
        c.h.d.z1.d_2.a_2 apiTag = c.h.d.z1.d_2.a_2.API;
        c.h.d.k0 rewardedSource = c.h.d.k0.j();
        rewardedSource.f.a(apiTag, "setRewardedVideoListener(RVListener)", 1);
        rewardedSource.g.c_4 = activity;
        // l1.b() is called before the static field l1.b is read, and the field is written under
        // that object's lock. The same steps follow for c.h.d.a0.
        l1.b();
        l1 rewardedWrapper = l1.b;
        synchronized (rewardedWrapper) {
            rewardedWrapper.a = activity;
        }
        c.h.d.k0 offerwallSource = c.h.d.k0.j();
        offerwallSource.f.a(apiTag, "setOfferwallListener(OWListener)", 1);
        offerwallSource.g.e = activity;
        // Client-side callbacks are turned on before the interstitial listener is registered and
        // before z and b0 run.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        c.h.d.k0 interstitialSource = c.h.d.k0.j();
        interstitialSource.f.a(apiTag, "setInterstitialListener(ISListener)", 1);
        interstitialSource.g.d = activity;
        c.h.d.a0.b();
        c.h.d.a0 interstitialWrapper = c.h.d.a0.b;
        synchronized (interstitialWrapper) {
            interstitialWrapper.a = activity;
        }
        c.h.d.p.a().c_4 = activity;
        c.h.d.k0.j().z(userId, true);
        c.f.b.c.a_2.b0(activity, appKey);


    }
}
