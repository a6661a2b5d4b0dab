/*
 * Writes the same "rate" = "true" entry to settings_data as RateAppClickListener, so that key
 * alone can't tell the two taps apart, then dismisses the dialog without opening the store.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class RateLaterClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public RateLaterClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("settings_data", Context.MODE_PRIVATE).edit();
        editor.putString("rate", "true");
        editor.apply();
        dialog.dismiss();
    }
}
