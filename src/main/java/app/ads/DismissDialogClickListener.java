/*
 * Click handler that only dismisses the dialog passed in; the HomeActivity argument is not stored.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(HomeActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
