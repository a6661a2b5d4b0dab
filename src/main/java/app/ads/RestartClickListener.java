/*
 * Click handler that stores "terms" as true in the activity's config store, then replaces the
 * activity with a new WelcomeActivity with no transition animation.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

public class RestartClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public RestartClickListener(WelcomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Intent reload = new Intent(activity, WelcomeActivity.class);
        // apply() writes to disk later but updates the in-memory preferences at once, so the new
        // instance already reads true.
        activity.configStore.editor.putBoolean("terms", true).apply();
        activity.finish();
        activity.startActivity(reload);
        // Passing zero for both animations turns off the transition, so the restart looks instant.
        activity.overridePendingTransition(0,0);
    }
}
