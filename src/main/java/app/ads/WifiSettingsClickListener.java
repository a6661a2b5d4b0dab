package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system Wi-Fi settings screen, as NetworkSettingsClickListener opens the network
 * operator screen. OpenWifiSettingsListener does the same from the home screen.
 */
public class WifiSettingsClickListener implements View.OnClickListener {
    public final Activity activity;

    public WifiSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent setup = new Intent(Settings.ACTION_WIFI_SETTINGS);
        setup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(setup);
    }
}
