package app.ads;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

public class WelcomeTokenListener implements c.c.b.p.b_2 {

    public final WelcomeActivity activity;

    public WelcomeTokenListener(WelcomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(Object o) {
        activity.connectionDetails = (String) o;
        AppFlags.vpnConnected = true;
    }
}
