/*
 * Tests WelcomeActivity as the launcher: the terms dialog, the no-network dialog, the fetch and
 * its retry loop, the update dialog, and the skip taken when a VPN is already running. Most tests
 * call open(), which marks the terms as accepted and launches the activity named in the manifest.
 * While the backend fails, the screen retries on a timer, so tests that leave it failing end by
 * calling endFetchLoop(), which restores a good answer and waits for the next activity. started()
 * only peeks at the queue of started activities, while next() takes the head of it.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppFlags;
import backend.Backend;
import de.blinkt.openvpn.core.OpenVPNService;

/** WelcomeActivity, the launcher: terms, network check, the fetch, update, running VPN. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static SharedPreferences prefs(String name) {
        return AppHost.app().getSharedPreferences(name, 0);
    }

    /** Terms already accepted, then the launcher from the manifest. */
    static WelcomeActivity open() throws Exception {
        // The terms flag lives in the preferences file named after the package.
        prefs(AppHost.app().getPackageName()).edit().putBoolean("terms", true).commit();
        return (WelcomeActivity) AppHost.launch();
    }

    /** The fetch retries every 2 s while the backend fails: let it answer, so the loop ends here. */
    void endFetchLoop(String api) throws Exception {
        backend.singleApi = api;
        // runUntil waits for a started activity, which means the fetch succeeded and the retries
        // stopped.
        assertTrue(AppHost.runUntil(WelcomeActivityTest::started));
    }

    static boolean started() {
        return shadowOf(AppHost.app()).peekNextStartedActivity() != null;
    }

    static String next() {
        return AppHost.nextActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTermsThenRestartFetches() throws Exception {
        String api = backend.singleApi;
        WelcomeActivity w = (WelcomeActivity) AppHost.launch();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        // An empty status shows that no fetch began while the terms dialog is up.
        assertEquals("", w.statusText.getText().toString());
        terms.findViewById(R.id.bt_ok).performClick();
        assertTrue(w.configStore.prefs.getBoolean("terms", false));
        // Accepting stores the flag and finishes the screen, which is then started again below.
        assertTrue(w.isFinishing());
        // With the backend failing, the restarted screen stays at its first fetch.
        backend.singleApi = null; // keeps the restarted screen at its first step
        WelcomeActivity again = (WelcomeActivity) AppHost.startNext();
        assertTrue(AppHost.idleUntil(() -> again.statusText.getText().toString().equals("CONNECTION INTERRUPTED")));
        // The latest dialog is still the terms dialog, so the restart showed none.
        assertSame(terms, ShadowDialog.getLatestDialog());
        endFetchLoop(api);
    }

    @Test
    public void noNetworkDialogOpensSettingsAndRetries() throws Exception {
        // With no active network the screen shows its dialog and no fetch begins.
        shadowOf((ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        WelcomeActivity w = open();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("", w.statusText.getText().toString());
        d.findViewById(R.id.bt_mobile).performClick();
        assertEquals("android.settings.NETWORK_OPERATOR_SETTINGS", AppHost.nextActivity().getAction());
        // With the check on, starting a screen that no activity can resolve throws, and the tap's
        // handling absorbs this, so the second tap starts nothing.
        shadowOf(AppHost.app()).checkActivities(true); // no such screen: the tap does nothing
        d.findViewById(R.id.bt_mobile).performClick();
        assertNull(AppHost.nextActivity());
        shadowOf(AppHost.app()).checkActivities(false);
        d.findViewById(R.id.bt_wifi).performClick();
        Intent wifi = AppHost.nextActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.getAction());
        // The Wi-Fi settings intent must carry exactly the new-task flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, wifi.getFlags());
        // Retry dismisses the dialog, finishes this screen and starts WelcomeActivity again.
        d.findViewById(R.id.bt_retry).performClick();
        assertFalse(d.isShowing());
        assertTrue(w.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), next());
    }

    @Test
    public void fetchRetriesUntilBackendAnswersThenSavesAndOpensHome() throws Exception {
        String api = backend.singleApi;
        backend.singleApi = null;
        WelcomeActivity w = open();
        List<String> seen = new ArrayList<>();
        // The watcher records every status text, in order, for the checks on the retry timing.
        w.statusText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                seen.add(s.toString());
            }
        });
        String failed = "CONNECTION INTERRUPTED", again = "GETTING APP DETAILS";
        assertTrue(AppHost.idleUntil(() -> w.statusText.getText().toString().equals(failed)));
        // Ten rounds of 150 ms move the clock 1.5 s; the short real sleeps give any work off the
        // main thread time to post its results.
        for (int i = 0; i < 10; i++) {
            AppHost.idleFor(150);
            Thread.sleep(30);
        }
        assertFalse(seen.contains(again)); // no new attempt within 1.5 s
        // Another 500 ms brings the clock to 2 s, and the next attempt must show its status.
        AppHost.idleFor(500);
        assertTrue(seen.contains(again));
        assertTrue(AppHost.runUntil(() -> Collections.frequency(seen, again) > 2));
        assertFalse(started());
        assertTrue(seen.contains(failed));
        backend.singleApi = api;
        assertTrue(AppHost.runUntil(WelcomeActivityTest::started));
        int n = seen.size();
        // A successful round shows the app-details status and then the connection-details status,
        // after which HomeActivity starts.
        assertEquals(List.of("GETTING APP DETAILS", "GETTING CONNECTION DETAILS"), seen.subList(n - 2, n));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(w.isFinishing());
        assertEquals(HomeActivity.class.getName(), next());

        // The ad settings come from the first entry of the admobe array.
        JSONObject json = new JSONObject(api), ad = json.getJSONArray("admobe").getJSONObject(0);
        assertEquals(ad.getString("admob_interstitial"), w.configStore.getAdMobInterstitialId());
        assertEquals(ad.getString("native_close_type"), w.configStore.prefs.getString("native_close_type", null));
        SharedPreferences app = prefs("app_details");
        assertEquals("1", app.getString("ads", null));
        assertEquals("1.0", app.getString("app_version", null));
        assertEquals("Example app", app.getString("ad_title", null));
        assertEquals("/promo.png", app.getString("ad_img", null));

        // w.state selects the entry of "free" that was used; that entry's "file" number indexes
        // ovpn_file, whose own "file" name keys backend.configs.
        JSONObject server = json.getJSONArray("free").getJSONObject(w.state);
        String file = new JSONObject(backend.openVpn).getJSONArray("ovpn_file")
                .getJSONObject(server.getInt("file")).getString("file");
        SharedPreferences con = prefs("connection_data");
        assertEquals(server.getString("city"), con.getString("city", null));
        assertEquals(server.getString("id"), con.getString("id", null));
        assertEquals(backend.configs.get(file), new String(Base64.decode(con.getString("file", ""), 0)));

        SharedPreferences cache = prefs("app_values");
        // Both answers are cached as Base64, the first byte for byte as the backend sent it.
        assertEquals(api, new String(Base64.decode(cache.getString("app_details", ""), 0)));
        assertEquals(w.connectionDetails, new String(Base64.decode(cache.getString("file_details", ""), 0)));
    }

    @Test
    public void undecryptableConfigLeavesConnectionDataUnwritten() throws Exception {
        // When decryption fails, connection_data stays empty, yet app_details is saved and
        // HomeActivity still opens.
        backend.configs.clear(); // "file" values are served as plain names, not encrypted
        open();
        assertTrue(AppHost.idleUntil(WelcomeActivityTest::started));
        assertTrue(prefs("connection_data").getAll().isEmpty());
        assertEquals("1", prefs("app_details").getString("ads", null));
        assertEquals(HomeActivity.class.getName(), next());
    }

    @Test
    public void newerBackendVersionShowsUpdateDialog() throws Exception {
        String api = backend.singleApi;
        // Swapping the version in the JSON text makes the backend report 1.1.
        backend.singleApi = api.replace("\"app_version\": \"1.0\"", "\"app_version\": \"1.1\"");
        WelcomeActivity w = open();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog d = ShadowDialog.getLatestDialog();
        // While the update dialog shows, no screen is started.
        assertFalse(started());
        // Cancel only shows a toast and leaves the dialog up, so OK can still be clicked after it.
        d.findViewById(R.id.bt_cancel).performClick();
        assertEquals("JUST CLOSED APP !!!", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.bt_ok).performClick();
        Intent store = AppHost.nextActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + w.getPackageName(), store.getDataString());
        assertFalse(d.isShowing());
        // Restores the answer with version 1.0 and waits until the screen starts an activity.
        endFetchLoop(api);
    }

    @Test
    public void runningVpnSkipsFetchAndOpensHome() throws Exception {
        // A non-null OpenVPNService.R sends the screen straight on: no fetch begins, both flags
        // are set and HomeActivity opens.
        OpenVPNService.R = new d.a.a.h_2();
        WelcomeActivity w = open();
        assertEquals("", w.statusText.getText().toString());
        assertTrue(w.isFinishing());
        assertTrue(AppFlags.adsEnabled && AppFlags.vpnConnected);
        assertEquals(HomeActivity.class.getName(), next());
    }
}
