package app.ads;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

/**
 * Opens the system Wi-Fi settings screen, as NetworkSettingsClickListener opens the network
 * operator screen.
 */
public class WifiSettingsClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WifiSettingsClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent setup = new Intent(Settings.ACTION_WIFI_SETTINGS);
        setup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(setup);
    }
}
