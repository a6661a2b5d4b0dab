/*
 * Launches a fresh HomeActivity from the current one, then dismisses the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class RestartHomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public RestartHomeClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, HomeActivity.class);
        activity.startActivity(i);
        // Zero enter and exit animations, set right after startActivity, make the relaunch appear
        // instant.
        activity.overridePendingTransition(0, 0);
        dialog.dismiss();
    }
}
