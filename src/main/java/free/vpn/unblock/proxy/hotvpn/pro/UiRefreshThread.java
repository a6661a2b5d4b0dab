/*
 * Background thread that sleeps 500 ms, then posts a new StateUpdateTask to the UI thread, until
 * interrupted; firstRun and pendingCheck carry one-time state across tasks.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.os.Bundle;

import de.blinkt.openvpn.core.App;

public class UiRefreshThread extends Thread {
    public final HomeActivity activity;
    public boolean firstRun = true;
    public boolean pendingCheck = true;

    public UiRefreshThread(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public void run() {
        try {
            // Tests activity.updateThread, which onCreate sets to this thread; an interrupt during
            // sleep throws and ends the loop.
            while (!this.activity.updateThread.isInterrupted()) {
                sleep(500);
                activity.runOnUiThread(new StateUpdateTask(this));
            }
        } catch (InterruptedException e) {
            Bundle b = new Bundle();
            String text = "MA9";
            text += e.toString();
            b.putString("device_id", App.deviceId);
            b.putString("exception", text);
        }
    }
}
