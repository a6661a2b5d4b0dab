package app.main;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

/**
 * Opens the system Wi-Fi settings screen, as OpenNetworkSettingsListener opens the network
 * operator screen.
 */
public class OpenWifiSettingsListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenWifiSettingsListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(intent);
    }
}
