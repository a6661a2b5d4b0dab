package app.ads;

import android.content.Intent;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

public class NetworkSettingsClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public NetworkSettingsClickListener(WelcomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Intent setup = new Intent( "android.settings.NETWORK_OPERATOR_SETTINGS" );
        // NEW_TASK is required because the intent is started from the application context rather
        // than from an activity.
        setup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity( setup );
    }
}
