/*
 * Orders AppInfo entries by label with String.compareTo, so sorting is case-sensitive with
 * capitals first; the constructor ignores its argument.
 */
package app.ads;

import app.main.model.AppInfo;
import free.vpn.unblock.proxy.hotvpn.pro.AutoConnectAppsActivity;

import java.util.Comparator;

public class AppNameComparator implements Comparator<AppInfo> {
    public AppNameComparator(AutoConnectAppsActivity autoConnectAppsActivity) {
    }

    @Override
    public int compare(AppInfo o1, AppInfo o2) {
        return o1.label.compareTo(o2.label);
    }
}
