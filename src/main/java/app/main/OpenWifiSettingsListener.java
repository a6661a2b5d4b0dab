package app.main;

import app.ads.WifiSettingsClickListener;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

/**
 * Opens the system Wi-Fi settings screen from the home screen's network dialog.
 */
public class OpenWifiSettingsListener extends WifiSettingsClickListener {

    public OpenWifiSettingsListener(HomeActivity activity) {
        super(activity);
    }
}
