/*
 * Server-list click listener with no state; its constructor ignores the HomeActivity it receives.
 */
package app.ads;

import app.main.applist.ServerListAdapter;
import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class HomeItemListener implements ServerListAdapter.OnItemClickListener {
    public HomeItemListener(HomeActivity activity) {
    }
}
