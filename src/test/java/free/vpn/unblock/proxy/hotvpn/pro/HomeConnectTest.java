/*
 * Each test resets state through AppHost.start with ads on and the VPN service bound. It then
 * seeds shared preferences as a server pick and the fetch would, opens HomeActivity and taps the
 * connection button. Finally it checks dialogs, started intents, App's static state and the stored
 * usage counters. connect chains the tap with starting LaunchVPN and the service it requests, so a
 * test reaches the connected state without a real tunnel. tearDown stops the backend and
 * interrupts the activity's polling thread so it does not outlive the test.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AppFlags;
import app.ads.ConfigPrefs;
import backend.Backend;
import d.a.a.h_2;
import d.a.a.j.s;
import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

/** HomeActivity's connection button (connection_layout → connectOrPrompt) on each path. */
@RunWith(RobolectricTestRunner.class)
public class HomeConnectTest {
    Backend backend;
    /**
     * Set by open; home stays null in tests that never open one, which tearDown checks before
     * interrupting.
     */
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.start();
        // Set after AppHost.start, which clears adsEnabled, so this order matters.
        AppFlags.adsEnabled = true;
        // Bound before any activity opens, so HomeActivity's bindService calls reach the service's
        // binder.
        AppHost.bindVpn();
    }

    @After
    public void tearDown() {
        backend.stop();
        if (home != null) home.updateThread.interrupt();
    }

    static SharedPreferences prefs(String name) {
        return AppHost.app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static String b64(String text) {
        // Flag 0 is Base64.DEFAULT, the same flag the picker test uses to decode app_details.
        return Base64.encodeToString(text.getBytes(), 0);
    }

    /** What a server pick and the fetch leave: the germany profile and the backend's app details. */
    void saveProfile(boolean rated) {
        // file_id "0" with a base64 .ovpn profile counts as a saved server. The city, country and
        // image feed the labels and flag checked in savedProfileConnects.
        prefs("connection_data").edit().putString("file_id", "0").putString("city", "Frankfurt")
                .putString("country", "Germany").putString("image", "germany").putString("file", b64(backend.configs.get("germany.ovpn"))).commit();
        prefs("app_values").edit().putString("app_details", b64(backend.singleApi)).commit();
        // When rated is false the key stays absent, which quickConnectOffersRating needs for the
        // prompt to appear.
        if (rated) prefs("settings_data").edit().putString("rate", "true").commit();
    }

    void open() {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully up
        // before a tap.
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(AppHost.app(), HomeActivity.class)).setup();
        home = controller.get();
    }

    void tap() {
        home.findViewById(R.id.connection_layout).performClick();
    }

    /** Taps, starts LaunchVPN and the service it asks for, which reports CONNECTED. */
    void connect() throws Exception {
        tap();
        AppHost.startNext();
        // The service intent exists only after LaunchVPN has been created from the queued activity
        // intent, so these two steps cannot swap.
        AppHost.startNextService();
    }

    @Test
    public void noProfileOpensServerPicker() throws Exception {
        // An empty file_id counts as no profile, as the absent key does in
        // nothingSavedOpensServerPicker.
        prefs("connection_data").edit().putString("file_id", "").commit();
        open();
        tap();
        assertTrue(home.serverDialog.isShowing());
        // The picker shows at once with a progress dialog over it. The list comes from the backend
        // off the main thread, so the test polls the looper until the progress closes.
        assertTrue(home.progressDialog.isShowing());
        assertTrue(AppHost.idleUntil(() -> !home.progressDialog.isShowing()));
        RecyclerView list = home.serverDialog.findViewById(R.id.server_recycler);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(6, home.ovpnFileList.size());
        // 100 ms lets the RecyclerView lay out its first row before it is read.
        AppHost.idleFor(100);
        assertEquals("Frankfurt", ((TextView) list.getChildAt(0).findViewById(R.id.tv_country)).getText().toString());
        assertEquals(backend.singleApi, new String(Base64.decode(prefs("app_values").getString("app_details", ""), 0)));
    }

    @Test
    public void nothingSavedOpensServerPicker() throws Exception {
        open();
        tap();
        assertTrue(home.serverDialog.isShowing());
        // No attempt starts: the state stays 0 (idle) and connectStarted stays false.
        assertEquals(0, App.connectionState);
        assertFalse(App.connectStarted);
    }

    @Test
    public void pickerClosesProgressWhenBackendFails() throws Exception {
        backend.singleApi = backend.openVpn = null; // both answer 500
        prefs("connection_data").edit().putString("file_id", "").commit();
        open();
        tap();
        assertTrue(AppHost.idleUntil(() -> !home.progressDialog.isShowing()));
        assertTrue(home.serverDialog.isShowing());
        assertEquals(0, home.serverRecycler.getAdapter().getItemCount());
    }

    @Test
    public void savedProfileConnects() throws Exception {
        saveProfile(true);
        open();
        tap();
        // The tap sets state 1 (connecting) at once and raises both the total and today's counters
        // from 0 to 1 before the VPN replies.
        assertEquals(1, App.connectionState);
        SharedPreferences usage = prefs("daily_usage");
        assertEquals(1, usage.getLong("total_connections", 0));
        assertEquals(1, usage.getLong(home.todayDate + "_connections", 0));
        Intent launch = AppHost.nextActivity();
        assertEquals(LaunchVPN.class.getName(), launch.getComponent().getClassName());
        // The profile saved under LaunchVPN's extra key is read back; its remote comes from the
        // germany config.
        h_2 profile = s.e(home).a.get(launch.getStringExtra(LaunchVPN.EXTRA_KEY));
        assertEquals("vpn-de.example.net 1194", profile.remote);
        assertTrue(profile.W && profile.V.contains("com.example.blocked"));
        AppHost.create(launch);
        AppHost.startNextService();
        // Creating LaunchVPN and then running the requested service moves the state to 2
        // (connected).
        assertEquals(2, App.connectionState);
        // The screen follows the state through HomeActivity's polling, so the test waits for the
        // usage panel instead of checking at once.
        assertTrue(AppHost.idleUntil(() -> home.usageLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, home.messageTopText.getVisibility());
        assertEquals("Connected", home.messageTopText.getText().toString());
        assertEquals("Germany", home.messageBottomText.getText().toString());
        assertEquals("Germany", home.serverNameText.getText().toString());
        assertEquals(R.drawable.ic_flag_germany, shadowOf(home.serversIcon.getDrawable()).getCreatedFromResId());
        // 2.5 s is long enough for an unrated user to get the prompt in quickConnectOffersRating;
        // here none appears.
        AppHost.idleFor(2500);
        assertNull(ShadowDialog.getLatestDialog()); // rated already: no prompt
    }

    @Test
    public void quickConnectOffersRating() throws Exception {
        saveProfile(false);
        open();
        connect();
        AppHost.idleFor(2500);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // OK stores rate "true" and opens the store listing for the package.
        rate.findViewById(R.id.bt_ok).performClick();
        assertEquals("true", prefs("settings_data").getString("rate", null));
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                AppHost.nextActivity().getDataString());
        // The key is removed between buttons so that each button's own write is seen; No also
        // stores "true" and closes the dialog.
        prefs("settings_data").edit().remove("rate").commit();
        rate.findViewById(R.id.bt_no).performClick();
        assertEquals("true", prefs("settings_data").getString("rate", null));
        assertFalse(rate.isShowing());
        prefs("settings_data").edit().remove("rate").commit();
        rate.show();
        // Later closes without storing anything and starts no activity.
        rate.findViewById(R.id.bt_later).performClick();
        assertFalse(rate.isShowing());
        assertNull(prefs("settings_data").getString("rate", null));
        assertNull(AppHost.nextActivity());
    }

    @Test
    public void tapWhileConnectedOffersDisconnect() throws Exception {
        saveProfile(true);
        open();
        connect();
        tap();
        Dialog close = ShadowDialog.getLatestDialog();
        View ok = close.findViewById(R.id.bt_ok), ad = close.findViewById(R.id.closeAdmobNative);
        // With no native close type stored, OK stays hidden until 4000 ms have passed and the ad
        // area stays gone.
        assertEquals(View.GONE, ok.getVisibility());
        AppHost.idleFor(4000);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals(View.GONE, ad.getVisibility());
        // No only closes the dialog; the connection stays at state 2.
        close.findViewById(R.id.bt_no).performClick();
        assertFalse(close.isShowing());
        assertEquals(2, App.connectionState);

        new ConfigPrefs(home).editor.putString("native_close_type", "admob").commit();
        tap();
        Dialog close2 = ShadowDialog.getLatestDialog();
        View ad2 = close2.findViewById(R.id.closeAdmobNative);
        assertTrue(AppHost.idleUntil(() -> ad2.getVisibility() == View.VISIBLE));
        // OK disconnects synchronously: state 0, OpenVPNService.R null and s.e(home).a empty
        // before the looper runs. The screen then resets through polling.
        close2.findViewById(R.id.bt_ok).performClick();
        assertFalse(close2.isShowing());
        assertEquals(0, App.connectionState);
        assertNull(OpenVPNService.R);
        assertTrue(s.e(home).a.isEmpty());
        assertTrue(AppHost.idleUntil(() -> home.centerOffImage.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, home.messageTopText.getVisibility());
        assertEquals(View.INVISIBLE, home.usageLayout.getVisibility());
    }

    @Test
    public void noNetworkOffersSettingsAndRetry() throws Exception {
        open();
        // A null active network makes the tap show the network dialog instead of connecting.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog stays open after each settings button, so the next button can still be
        // tapped.
        dialog.findViewById(R.id.bt_mobile).performClick();
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, AppHost.nextActivity().getAction());
        dialog.findViewById(R.id.bt_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, AppHost.nextActivity().getAction());
        // Retry starts HomeActivity again and dismisses the dialog.
        dialog.findViewById(R.id.bt_retry).performClick();
        assertEquals(HomeActivity.class.getName(), AppHost.nextActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        // a device without the network operator screen: the tap does nothing
        shadowOf(AppHost.app()).checkActivities(true);
        dialog.findViewById(R.id.bt_mobile).performClick();
        assertNull(AppHost.nextActivity());
    }

    @Test
    public void destroyEndsStatePolling() throws Exception {
        open();
        controller.pause().stop().destroy();
        // join waits up to 3 s, so a thread that keeps polling fails the test instead of hanging
        // it.
        home.updateThread.join(3000);
        assertFalse(home.updateThread.isAlive());
    }

    @Test
    public void autoConnectRunsOnce() throws Exception {
        saveProfile(true);
        new ConfigPrefs(AppHost.app()).editor.putBoolean("auto_connect", true).commit();
        open();
        // Opening alone starts LaunchVPN; a pause and resume must not start a second attempt, so
        // the counter stays at 1.
        assertEquals(LaunchVPN.class.getName(), AppHost.nextActivity().getComponent().getClassName());
        controller.pause().resume();
        assertNull(AppHost.nextActivity());
        assertEquals(1, prefs("daily_usage").getLong("total_connections", 0));
    }

    @Test
    public void notifyOpensCloseDialog() throws Exception {
        AppHost.create(new Intent(AppHost.app(), TestActivity.class));
        // TestActivity's next started activity is a HomeActivity, which shows the close dialog;
        // del_title_txt identifies that dialog.
        home = (HomeActivity) AppHost.startNext();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.del_title_txt) != null);
    }

    @Test
    public void connectWithoutReplyStopsAtDeadline() throws Exception {
        saveProfile(true);
        open();
        tap();
        // Each tick moves the looper clock 1 s. The loop ends when the countdown reaches 1 or
        // after 40 ticks, and until then the state must stay 1.
        for (int tick = 0; tick < 40 && App.connectCountdown > 1; tick++) {
            assertEquals(1, App.connectionState); // still connecting until the deadline
            AppHost.idleFor(1000);
        }
        // At the deadline the attempt is dropped: the button is enabled again, the state is 0,
        // connectStarted is false and s.e(home).a is empty.
        assertTrue(home.connectEnabled);
        assertEquals(1, App.connectCountdown);
        assertEquals(0, App.connectionState);
        assertFalse(App.connectStarted);
        assertTrue(s.e(home).a.isEmpty());
    }
}
