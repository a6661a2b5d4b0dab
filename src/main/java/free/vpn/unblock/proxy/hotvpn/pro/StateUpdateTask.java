/*
 * Redraws HomeActivity from shared state. UiRefreshThread builds a new StateUpdateTask every 500
 * ms and runs it on the UI thread, where HomeActivity's timers and its v0 state callback also
 * write App.connectionState, App.connectStarted and connectEnabled. The one-shot flags firstRun
 * and pendingCheck live on the UiRefreshThread rather than on the task, because each task is new
 * and only the thread outlives them. The task reads the activity's hasProfile and countryCode
 * fields and its views directly, so onResume must have loaded them for the display to match the
 * saved server.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import app.ads.AppFlags;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

/**
 * UI-thread refresh posted every 500 ms. It handles a pending stop request, updates the flag, the
 * server name and the speeds, and switches the center views by App.connectionState.
 */
public class StateUpdateTask implements Runnable {
    /**
     * Gives every pass access to the activity's views and fields and to the thread's one-shot
     * flags.
     */
    public final UiRefreshThread uiThread;

    public StateUpdateTask(UiRefreshThread uiRefreshThread) {
        this.uiThread = uiRefreshThread;
    }

    /**
     * The stop request is handled before the views update, so a stop in state 2 already shows the
     * disconnected look in this same pass, because stopVpn sets App.connectionState to 0 first.
     */
    public void run() {

        Log.i("homeTag", "run: state is "+App.connectionState);

        // App.disconnectRequested is consumed once each time it is set. When not connected, App.connectCountdown is forced to 1, so
        // the connection timer's next tick drops it to 0 and takes its stop path. When connected,
        // the VPN is stopped here directly.
        if (App.disconnectRequested) {

            // Cleared before acting, so one request leads to a single stop path even if stopVpn
            // throws below.
            App.disconnectRequested = false;
            if (App.connectionState != 2) {
                App.connectCountdown = 1;
            }

            if (App.connectionState == 2) {

                try {
                    this.uiThread.activity.stopVpn();
                    try {
                        // connectionTimer is null if this activity instance never started a
                        // connect, for example when v0 reported CONNECTED for a tunnel started
                        // elsewhere; the resulting exception is caught.
                        this.uiThread.activity.connectionTimer.cancel();
                    } catch (Exception e) {
                        Bundle b5 = new Bundle();
                        String text = "MA7";
                        text += e.toString();
                        b5.putString("device_id", App.deviceId);
                        b5.putString("exception", text);
                    }

                    new Handler().postDelayed(new DelayedPost500(this), 500);

                    new Handler().postDelayed(new DelayedPost1000(this), 1000);


                } catch (Exception e) {
                    Bundle b = new Bundle();
                    String text = "MA8";
                    text += e.toString();
                    b.putString("device_id", App.deviceId);
                    b.putString("exception", text);
                }
                // Cleared only in the connected case, and even if the stop threw, so the next tap
                // on the connection button starts a new connect instead of offering the disconnect
                // dialog.
                App.connectStarted = false;
            }
        }

        // server flag and name
        switch (uiThread.activity.countryCode) {
             case "ireland":
                 uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_ireland);
                 uiThread.activity.serverNameText.setText("Ireland");
                 break;
            case "greece":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_greece);
                uiThread.activity.serverNameText.setText("Greece");
                break;
            case "luxemburg":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_luxemburg);
                uiThread.activity.serverNameText.setText("luxembourg");
                break;
            case "netherlands":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_netherlands);
                uiThread.activity.serverNameText.setText("Netherlands");
                break;
            case "singapore":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_singapore);
                uiThread.activity.serverNameText.setText("Singapore");
                break;
            case "france":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_france);
                uiThread.activity.serverNameText.setText("France");
                break;
            case "sweden":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_sweden);
                uiThread.activity.serverNameText.setText("Sweden");
                break;
            case "unitedarab":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_unitedarab);
                uiThread.activity.serverNameText.setText("United Arab");
                break;
            case "india":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_india);
                uiThread.activity.serverNameText.setText("India");
                break;
            case "italy":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_italy);
                uiThread.activity.serverNameText.setText("Italy");
                break;
            case "japan":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_japan);
                uiThread.activity.serverNameText.setText("Japan");
                break;
            case "spain":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_spain);
                uiThread.activity.serverNameText.setText("Spain");
                break;
            case "vietnam":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_vietnam);
                uiThread.activity.serverNameText.setText("Vietnam");
                break;
            case "southkorea":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_southkorea);
                uiThread.activity.serverNameText.setText("South Korea");
                break;
            case "australia":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_australia);
                uiThread.activity.serverNameText.setText("Australia");
                break;
            case "thailand":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_thailand);
                uiThread.activity.serverNameText.setText("Thailand");
                break;
            case "switzerland":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_switzerland);
                uiThread.activity.serverNameText.setText("Switzerland");
                break;
            case "unitedkingdom":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_unitedkingdom);
                uiThread.activity.serverNameText.setText("United Kingdom");
                break;
            case "unitedstates":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_unitedstates);
                uiThread.activity.serverNameText.setText("United State");
                break;
            case "germany":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_germany);
                uiThread.activity.serverNameText.setText("Germany");
                break;
            case "denmark":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_denmark);
                uiThread.activity.serverNameText.setText("Denmark");
                break;
            case "canada":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_canada);
                uiThread.activity.serverNameText.setText("Canada");
                break;
            case "ukraine":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_ukraine);
                uiThread.activity.serverNameText.setText("Ukraine");
                break;
             case "estonia":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_estonia);
                uiThread.activity.serverNameText.setText("Estonia");
                break;
            case "brazil":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_brazil);
                uiThread.activity.serverNameText.setText("Brazil");
                break;
            case "russia":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_russia);
                uiThread.activity.serverNameText.setText("Russia");
                break;
            case "finland":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_finland);
                uiThread.activity.serverNameText.setText("Finland");
                break;
            case "poland":
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_poland);
                uiThread.activity.serverNameText.setText("Poland");
                break;

            // An unknown code sets the fallback flag but leaves serverNameText with whatever text
            // it already had.
            default:
                uiThread.activity.serversIcon.setImageResource(R.drawable.ic_flag_unknown_mali);

                break;

        }

         // speed set to label
        uiThread.activity.upSpeedText.setText(OpenVPNService.O);
        uiThread.activity.downSpeedText.setText(OpenVPNService.N);

        // Views change only when a profile exists. App.connectionState values 0 and 3 show the disconnected
        // look, 1 the connecting look (the same for both connectEnabled values), and 2 the
        // connected look. Any other value leaves the views as they are.
        if (uiThread.activity.hasProfile) {
            if (App.connectionState == 0) {
                uiThread.activity.messageTopText.setVisibility(View.GONE);
                uiThread.activity.messageBottomText.setText("00:00:00");
                uiThread.activity.mainLayout.setBackgroundResource(R.drawable.bg_gradiant_orange);
                uiThread.activity.centerCircleImage.setImageResource(R.drawable.circle_disconnect);
                uiThread.activity.centerOffImage.setVisibility(View.VISIBLE);
                uiThread.activity.usageLayout.setVisibility(View.INVISIBLE);
                uiThread.activity.rippleBackground.setVisibility(View.GONE);
                // The circle's animation is cleared only while one is running; state 2 below
                // clears it unconditionally.
                Animation animation = uiThread.activity.centerCircleImage.getAnimation();
                if (animation != null && animation.hasStarted() && !animation.hasEnded()) {
                    uiThread.activity.centerCircleImage.clearAnimation();
                }
            } else if (App.connectionState == 1) {
                if (uiThread.activity.connectEnabled) {
                    uiThread.activity.messageTopText.setVisibility(View.GONE);
                    uiThread.activity.mainLayout.setBackgroundResource(R.drawable.bg_gradiant_orange);
                    uiThread.activity.centerCircleImage.setImageResource(R.drawable.circle_connected);
                    uiThread.activity.centerOffImage.setVisibility(View.GONE);
                    uiThread.activity.rippleBackground.setVisibility(View.VISIBLE);
                    uiThread.activity.usageLayout.setVisibility(View.INVISIBLE);
                } else {
                    uiThread.activity.messageTopText.setVisibility(View.GONE);
                    uiThread.activity.rippleBackground.setVisibility(View.VISIBLE);
                    uiThread.activity.mainLayout.setBackgroundResource(R.drawable.bg_gradiant_orange);
                    uiThread.activity.centerCircleImage.setImageResource(R.drawable.circle_connected);
                    uiThread.activity.centerOffImage.setVisibility(View.GONE);
                    uiThread.activity.usageLayout.setVisibility(View.INVISIBLE);
                }
            } else if (App.connectionState == 2) {
                uiThread.activity.rippleBackground.setVisibility(View.GONE);
                uiThread.activity.messageTopText.setVisibility(View.VISIBLE);
                uiThread.activity.messageTopText.setText("Connected");
                // While connected, the bottom label shows AppFlags.countryCode, read from the
                // "country" key in onResume; the state 0 look resets it to "00:00:00".
                uiThread.activity.messageBottomText.setText(AppFlags.countryCode);
                uiThread.activity.mainLayout.setBackgroundResource(R.drawable.bg_gradiant_orange);
                uiThread.activity.centerCircleImage.setImageResource(R.drawable.circle_connected);
                uiThread.activity.centerOffImage.setVisibility(View.GONE);
                uiThread.activity.centerCircleImage.clearAnimation();
                uiThread.activity.usageLayout.setVisibility(View.VISIBLE);
            } else if (App.connectionState == 3) {
                // Unlike state 0, state 3 leaves messageBottomText and the circle's animation
                // untouched.
                uiThread.activity.rippleBackground.setVisibility(View.GONE);
                uiThread.activity.messageTopText.setVisibility(View.GONE);
                uiThread.activity.mainLayout.setBackgroundResource(R.drawable.bg_gradiant_orange);
                uiThread.activity.centerCircleImage.setImageResource(R.drawable.circle_disconnect);
                uiThread.activity.centerOffImage.setVisibility(View.VISIBLE);
                uiThread.activity.usageLayout.setVisibility(View.INVISIBLE);
            }
        }


        if (uiThread.activity.hasProfile && HomeActivity.hasInternetConnection(uiThread.activity)) {
            if (App.connectionState == 2) {

            }
        }



        // firstRun lives on the thread, so only the first pass after the thread starts posts a
        // retry, chosen by App.connectionState at that moment; a value outside 0 to 3 posts none.
        if (uiThread.firstRun) {

            uiThread.firstRun = false;
            if (App.connectionState == 0) {

                new Handler().postDelayed(new IdleStateRetry(this), 1000);

            } else if (App.connectionState == 1) {


                new Handler().postDelayed(new ConnectingStateRetry(this), 1000);

            } else if (App.connectionState == 2) {

                new Handler().postDelayed(new ConnectedStateRetry(this), 1000);

            } else if (App.connectionState == 3) {

                new Handler().postDelayed(new StoppingStateRetry(this), 1000);

            }
        }

        if (uiThread.activity.hasProfile) {
            // pendingCheck starts true and is cleared on the first pass that finds hasProfile
            // true.
            if (uiThread.pendingCheck) {
                uiThread.pendingCheck = false;
            }
        }
    }
}
