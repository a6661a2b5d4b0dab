/*
 * Tests ServerActivity, which loads the server list from the AppHost backend into serverRecycler
 * and, on a tap, writes the chosen server into the connection_data preferences. open() and
 * loaded() wait until serverAdapter exists, which marks the end of loading, then layout() measures
 * and places the list so its rows exist as children that getChildAt can read. filter() waits for
 * the adapter's filter callback before laying out again, because filtering finishes only as the
 * looper idles. setUp turns UnityAds.fill off for every test here and tearDown turns it back on.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.ads.AppFlags;
import backend.Backend;
import de.blinkt.openvpn.LaunchVPN;

/** The server picker, from the list it loads to the profile the next connect uses. */
@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.start();
        AppFlags.adsEnabled = true;
        UnityAds.fill = false;
    }

    @After
    public void tearDown() {
        backend.stop();
        UnityAds.fill = true;
    }

    static SharedPreferences prefs(String name) {
        return AppHost.app().getSharedPreferences(name, 0);
    }

    /** Opens the picker straight, waits for both requests and binds the rows. */
    static ServerActivity open() throws Exception {
        return loaded((ServerActivity) AppHost.create(new Intent(AppHost.app(), ServerActivity.class)));
    }

    static ServerActivity loaded(ServerActivity s) throws Exception {
        // A null adapter means loading has not finished; if it never appears, idleUntil returns
        // false and the test fails.
        assertTrue(AppHost.idleUntil(() -> s.serverAdapter != null));
        layout(s);
        return s;
    }

    static void layout(ServerActivity s) {
        // The list has no child rows until it is measured and laid out; 2000 pixels of height
        // holds all six rows at once.
        s.serverRecycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        s.serverRecycler.layout(0, 0, 480, 2000);
    }

    static String city(ServerActivity s, int i) {
        return ((TextView) s.serverRecycler.getChildAt(i).findViewById(R.id.tv_country)).getText().toString();
    }

    static int resId(View row, int id, boolean background) {
        View v = row.findViewById(id);
        // With background true the view's background is read, otherwise the ImageView's drawable;
        // either way the shadow gives the resource id that drawable was loaded from.
        return shadowOf(background ? v.getBackground() : ((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    static void filter(ServerActivity s, String query) throws Exception {
        boolean[] done = {false};
        // The one-element array lets the lambda set a flag, since a captured local must be
        // effectively final.
        s.serverAdapter.getFilter().filter(query, n -> done[0] = true);
        assertTrue(AppHost.idleUntil(() -> done[0]));
        layout(s);
    }

    @Test
    public void listShowsCitiesFlagsAndStoredServer() throws Exception {
        // With stored id 3, only the row at index 2 is expected to show circle_full.
        prefs("connection_data").edit().putString("id", "3").commit();
        HomeActivity home = (HomeActivity) AppHost.create(new Intent(AppHost.app(), HomeActivity.class));
        home.findViewById(R.id.linearLayoutMainServers).performClick();
        // startNext starts the activity that the servers row launched and returns it.
        ServerActivity s = loaded((ServerActivity) AppHost.startNext());

        String[] cities = {"Frankfurt", "Amsterdam", "Paris", "London", "Tokyo", "Toronto"};
        int[] flags = {R.drawable.ic_flag_germany, R.drawable.ic_flag_netherlands, R.drawable.ic_flag_france,
                R.drawable.ic_flag_unitedkingdom, R.drawable.ic_flag_japan, R.drawable.ic_flag_canada};
        assertEquals(6, s.serverRecycler.getChildCount());
        for (int i = 0; i < 6; i++) {
            View row = s.serverRecycler.getChildAt(i);
            assertEquals(cities[i], city(s, i));
            assertEquals(flags[i], resId(row, R.id.iv_flag, false));
            assertEquals(i == 2 ? R.drawable.circle_full : R.drawable.circle_empty,
                    resId(row, R.id.iv_signal_strength, true));
        }
        assertFalse(s.loadingDialog.isShowing());
        // both answers are cached, Base64, in app_values
        SharedPreferences values = prefs("app_values");
        // The app_details cache must hold the Base64 of the exact singleApi body; the file_details
        // cache is only checked for its ovpn_file key.
        assertEquals(backend.singleApi, new String(Base64.decode(values.getString("app_details", ""), 0)));
        assertTrue(new String(Base64.decode(values.getString("file_details", ""), 0)).contains("ovpn_file"));
    }

    @Test
    public void failedFetchClosesDialogAndLogs() throws Exception {
        // With both answers failing, the adapter is still set but empty, so open() returns instead
        // of timing out.
        backend.singleApi = backend.openVpn = null; // both answer 500
        ServerActivity s = open();
        assertFalse(s.loadingDialog.isShowing());
        assertEquals(0, s.serverAdapter.getItemCount());
        // The failure is expected in the log under the webTag tag with SA2 in its message.
        assertTrue(ShadowLog.getLogsForTag("webTag").stream().anyMatch(l -> l.msg.contains("SA2")));
    }

    @Test
    public void filteredTapStoresThatServerAndHomeConnectsWithIt() throws Exception {
        ServerActivity s = open();
        // The backend's key lets the tap decrypt the Tokyo config before storing it.
        s.serverAdapter.configKey = backend.key;
        // "tOK" matches Tokyo alone, which shows the match ignores case; Toronto holds no "tok".
        filter(s, "tOK");
        assertEquals(1, s.serverRecycler.getChildCount());
        s.serverRecycler.getChildAt(0).findViewById(R.id.ll_item).performClick();

        SharedPreferences c = prefs("connection_data");
        // Each pair is a key and its expected value; passing the key as the assertion message
        // names any key that differs.
        String[][] stored = {{"id", "5"}, {"file_id", "4"}, {"city", "Tokyo"}, {"country", "Japan"},
                {"image", "japan"}, {"ip", "vpn-jp.example.net"}, {"active", "1"}, {"signal", "2"}};
        for (String[] kv : stored) {
            assertEquals(kv[0], kv[1], c.getString(kv[0], null));
        }
        // The stored file is the Base64 of the decrypted config, which must equal the backend's
        // plain japan.ovpn.
        assertEquals(backend.configs.get("japan.ovpn"), new String(Base64.decode(c.getString("file", ""), 0)));
        assertTrue(s.isFinishing());

        HomeActivity home = (HomeActivity) AppHost.startNext();
        home.findViewById(R.id.connection_layout).performClick();
        // HomeActivity builds the profile's remote from the stored ip followed by port 1194.
        assertEquals("vpn-jp.example.net 1194", home.vpnProfile.remote);
        assertEquals(LaunchVPN.class.getName(), AppHost.nextActivity().getComponent().getClassName());
    }

    @Test
    public void undecryptableConfigStoresNothingButOpensHome() throws Exception {
        // The first row, Frankfurt, is the one tapped, so its config is the one that cannot be
        // decrypted.
        backend.configs.remove("germany.ovpn"); // served as its bare name: no IV, no cipher text
        ServerActivity s = open();
        s.serverAdapter.configKey = backend.key;
        s.serverRecycler.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // No key at all is written, not even the server's id, yet HomeActivity still opens.
        assertTrue(prefs("connection_data").getAll().isEmpty());
        assertEquals(HomeActivity.class.getName(), AppHost.nextActivity().getComponent().getClassName());
    }

    @Test
    public void filterMatchesCityAnyCaseAndEmptyRestores() throws Exception {
        ServerActivity s = open();
        // "O" matches London, Tokyo and Toronto in list order; Frankfurt, Amsterdam and Paris hold
        // no o.
        filter(s, "O");
        assertEquals(3, s.serverRecycler.getChildCount());
        assertEquals("London Tokyo Toronto", city(s, 0) + " " + city(s, 1) + " " + city(s, 2));
        filter(s, "");
        assertEquals(6, s.serverRecycler.getChildCount());
    }

    @Test
    public void backRowAndBackKeyFinish() throws Exception {
        ServerActivity s = open();
        s.findViewById(R.id.ll_faq_go_back).performClick();
        assertTrue(s.isFinishing());
        ServerActivity t = open();
        // Both the down and the up event are sent, as a real back key would send them.
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(t.isFinishing());
    }
}
