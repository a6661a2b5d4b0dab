/*
 * Server-list click listener with no state; its constructor ignores the ServerActivity it
 * receives.
 */
package app.ads;

import app.main.applist.ServerListAdapter;
import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

public class ServerItemListener implements ServerListAdapter.OnItemClickListener {

    public ServerItemListener(ServerActivity activity) {
    }

}
