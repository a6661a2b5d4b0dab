/*
 * On a tap of a server row, copies that server's fields into the "connection_data" preferences. It
 * also decrypts the server's config with DecryptResult and the adapter's configKey and stores the
 * result Base64-encoded, then sets App.shouldReadFiles. Whatever happens, it then opens
 * HomeActivity and finishes the list activity. If any step throws, apply and the flag are skipped,
 * so none of the puts are saved, but the navigation still runs.
 */
package app.main.applist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import app.ads.DecryptResult;

import de.blinkt.openvpn.core.App;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class ConnectClickListener implements View.OnClickListener {

    public final ServerListAdapter serverAdapter;
    /**
     * Index into shownServers at bind time; after filtering, notifyDataSetChanged rebinds rows, so
     * each listener gets a fresh position.
     */
    public final int position;

    public ConnectClickListener(ServerListAdapter adapter, int position) {
        this.serverAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            SharedPreferences.Editor editor = serverAdapter.context.
                    getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit();

            // Row data comes from shownServers; the file comes from allFiles at that server's
            // position in the unfiltered list.
            editor.putString("id", serverAdapter.shownServers.get(position).id);
            editor.putString("file_id", serverAdapter.shownServers.get(position).file);
            // If the shown server is not in allServers, indexOf returns -1, and the get throws
            // into the catch below. With DEFAULT flags, Android's Base64 inserts line breaks into
            // long output.
            editor.putString("file", Base64.encodeToString(DecryptResult.decrypt(serverAdapter.configKey, serverAdapter.allFiles.get(serverAdapter.allServers.indexOf(serverAdapter.shownServers.get(position))).fileId).text.getBytes(), Base64.DEFAULT));
            editor.putString("city", serverAdapter.shownServers.get(position).city);
            editor.putString("country", serverAdapter.shownServers.get(position).country);
            editor.putString("image", serverAdapter.shownServers.get(position).image);
            editor.putString("ip", serverAdapter.shownServers.get(position).ip);
            editor.putString("active", serverAdapter.shownServers.get(position).active);
            editor.putString("signal", serverAdapter.shownServers.get(position).signal);
            editor.apply();

            // Reached only when every put above succeeded and apply was called.
            App.shouldReadFiles = true;
        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "SA6" + ex);
        }

        // Finishing after starting HomeActivity, with transitions turned off, replaces the list
        // screen without an animation.
        Intent intent = new Intent(serverAdapter.activity, HomeActivity.class);
        serverAdapter.activity.startActivity(intent);
        serverAdapter.activity.overridePendingTransition(0, 0);
        serverAdapter.activity.finish();
    }
}
