package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

public class NetworkSettingsClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public NetworkSettingsClickListener(WelcomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Intent setup = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        // NEW_TASK is required because the intent is started from the application context rather
        // than from an activity.
        setup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Devices with no handler for this action, such as tablets without telephony, throw
        // ActivityNotFoundException: the tap then does nothing.
        try {
            activity.getApplicationContext().startActivity( setup );
        } catch (ActivityNotFoundException e) {
            Log.i("webTag", "onClick: " + e);
        }
    }
}
