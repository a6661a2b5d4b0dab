/*
 * Click handler that restarts WelcomeActivity in place: it finishes the current instance, starts a
 * new one with no transition animation, and then dismisses the dialog that holds the button.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

public class WelcomeRestarter implements View.OnClickListener {

    public final WelcomeActivity activity;
    public final Dialog dialog;

    public WelcomeRestarter(WelcomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent i  = new Intent(activity,WelcomeActivity.class);
        activity.finish();
        activity.startActivity(i);
        // Called right after startActivity so that the switch to the new instance shows no enter
        // or exit animation.
        activity.overridePendingTransition(0,0);
        dialog.dismiss();
    }
}
