/*
 * Gets an id from c.h.d.k0.j().f off the main thread, then on the main thread hands that id, or
 * the literal "userId" when it is null or empty, to c.h.d.k0.j().z and passes the saved
 * ironSource_apKey to c.f.b.c.a_2.b0.
 */
package app.ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ironsource.adapters.supersonicads.SupersonicConfig;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

public class FetchUserIdTask extends AsyncTask<Void, Void, String> {
    public final ServerActivity activity;

    public FetchUserIdTask(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(Void... params) {
        return c.h.d.k0.j().f(activity);
    }

    @Override
    public void onPostExecute(String id) {
        String userId = TextUtils.isEmpty(id) ? "userId" : id;
        String appKey = activity.preferences.prefs.getString("ironSource_apKey","");
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        c.h.d.k0.j().z(userId, true);
        c.f.b.c.a_2.b0(activity, appKey);
    }
}
