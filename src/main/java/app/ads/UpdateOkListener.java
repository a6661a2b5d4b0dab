package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

/**
 * OK on the update dialog: opens the app's store listing, as RateAppClickListener does, and
 * closes the dialog.
 */
public class UpdateOkListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final Dialog dialog;

    public UpdateOkListener(WelcomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        dialog.dismiss();
    }
}
