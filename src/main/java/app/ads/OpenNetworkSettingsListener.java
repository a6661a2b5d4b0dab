/*
 * Opens the system mobile network operator settings screen when tapped.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class OpenNetworkSettingsListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenNetworkSettingsListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        // Needed because startActivity is called on the application context, which has no task of
        // its own; without NEW_TASK Android rejects the launch with an exception.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Devices with no handler for this action throw ActivityNotFoundException: the tap then
        // does nothing.
        try {
            activity.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("webTag", "onClick: " + e);
        }
    }
}
