/*
 * Drives HomeActivity under Robolectric against the backend that AppHost starts, clicking its
 * views and checking the intents and dialogs those clicks produce. Each test builds the screen
 * through start(), then reads AppHost.nextActivity() right after a click to get the intent that
 * click started, or null when it started none. Drawer state is read only after settle(), because
 * DrawerLayout moves its drawer only as time passes and frames are drawn. row() opens the drawer
 * without animation before each tap, so every drawer row is tried from the same open state.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.request.SingleRequest;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AppFlags;
import backend.Backend;
import d.a.a.j.d_2;
import d.a.a.j.v;
import de.blinkt.openvpn.core.App;

/** HomeActivity's navigation: menu and drawer rows, the servers row, the promo card, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavTest {
    /**
     * Exact address the rate row must open and the share text must end with.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=free.vpn.unblock.proxy.hotvpn.pro";
    private Backend backend;
    private HomeActivity home;
    private DrawerLayout drawer;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, and tearDown stops it, so no server outlives the test.
        backend = AppHost.start();
        // as WelcomeActivity leaves it, so onResume stays on HomeActivity
        AppFlags.adsEnabled = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void start() throws Exception {
        // Assigning home again lets promoCard build a second screen that reads the changed
        // preferences; the drawer lookup must follow, since it belongs to the new screen.
        home = (HomeActivity) AppHost.create(new Intent(AppHost.app(), HomeActivity.class));
        drawer = home.findViewById(R.id.drawer_layout);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    /** Runs the drawer's slide as Android's frames would: the clock moves and the screen draws. */
    private void settle() {
        // Drawing the decor view into an off-screen bitmap runs the draw pass during which
        // DrawerLayout steps its slide.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Thirty rounds of 20 ms move the clock 600 ms, enough for an open or a close to end in
        // these tests.
        for (int i = 0; i < 30; i++) {
            AppHost.idleFor(20);
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Clicks a drawer row with the drawer open; checks whether the row closed it; returns what it started. */
    private Intent row(int id, boolean closes) {
        // Opening without animation makes the drawer open at once, whatever the previous row left
        // it as.
        drawer.openDrawer(Gravity.START, false);
        click(id);
        // Taken before settle so it is the intent this click started; it is null for a row that
        // starts nothing, such as about.
        Intent started = AppHost.nextActivity();
        settle();
        // With closes true the drawer must be shut after the frames; with false it must still be
        // open.
        assertEquals(!closes, drawer.isDrawerOpen(Gravity.START));
        return started;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuAndDrawerRows() throws Exception {
        start();
        // The same menu icon toggles the drawer: the first click opens it and the second closes
        // it.
        click(R.id.iv_home);
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        click(R.id.iv_home);
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        // the address rows leave the drawer open
        assertEquals(home.getString(R.string.telegram_chanel), row(R.id.support_nav, false).getDataString());
        assertEquals(home.getString(R.string.app_privacy), row(R.id.privacy_nav, false).getDataString());
        Intent rate = row(R.id.rate_nav, false);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        Intent share = row(R.id.share_nav, false);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + STORE));

        // the screen rows close it
        assertEquals(SettingActivity.class.getName(), screen(row(R.id.setting_nav, true)));
        assertEquals(AutoConnectAppsActivity.class.getName(), screen(row(R.id.app_using_nav, true)));
        // The about row closes the drawer but shows a dialog rather than starting a screen, so
        // row() returns null and the dialog is read below.
        assertNull(row(R.id.about_nav, true));
        String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
        assertEquals("Version " + version,
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version)).getText().toString());
        // usage only while connected
        assertNull(row(R.id.usage_nav, false));
        App.connectionState = 2;
        assertEquals(UsageActivity.class.getName(), screen(row(R.id.usage_nav, true)));

        Intent faq = row(R.id.faq_nav, true);
        assertEquals(HelpActivity.class.getName(), screen(faq));
        // The FAQ intent is built into a fresh HelpActivity twice, so the back row and the back
        // press are each checked on an unfinished screen.
        Activity help = AppHost.create(faq);
        help.findViewById(R.id.ll_faq_go_back).performClick();
        assertTrue(help.isFinishing());
        help = AppHost.create(faq);
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void serversRowWithAndWithoutAdAndBack() throws Exception {
        start();
        click(R.id.linearLayoutMainServers);
        assertEquals(ServerActivity.class.getName(), screen(AppHost.nextActivity()));

        // once connected a Unity ad gets ready; the row shows it and opens the servers when it ends
        v.u("CONNECTED", "", d_2.LEVEL_CONNECTED);
        // idleUntil returns false if the flag never turns true, which fails the assertion.
        assertTrue(AppHost.idleUntil(() -> home.unityAdReady));
        click(R.id.linearLayoutMainServers);
        // While the ad is ready the row starts nothing; ServerActivity is started only after the
        // flag drops back to false.
        assertNull(AppHost.nextActivity());
        assertTrue(AppHost.idleUntil(() -> !home.unityAdReady));
        assertEquals(ServerActivity.class.getName(), screen(AppHost.nextActivity()));

        // Back on the home screen moves the task behind others instead of finishing the activity.
        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void promoCard() throws Exception {
        // Each text is stored wrapped in quote characters, and the assertions below expect them
        // shown without; the link also lacks a scheme, which the first click expects to gain
        // https.
        AppHost.app().getSharedPreferences("app_details", 0).edit().putString("ad_active", "1")
                .putString("ad_title", "\"Fast VPN\"").putString("ad_dec", "\"All servers free\"")
                .putString("ad_button_title", "\"Get it\"").putString("ad_img", "/logo.png")
                .putString("ad_button_link", "\"example.com/app\"").commit();
        start();
        assertEquals(View.VISIBLE, home.adContainer.getVisibility());
        assertEquals("Fast VPN", home.adTitleText.getText().toString());
        assertEquals("All servers free", home.adDescText.getText().toString());
        assertEquals("Get it", home.downloadButton.getText().toString());
        // Glide's SingleRequest keeps its load source in a private field, so reflection reads
        // which address the logo request was built from.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://images.example/media/logo.png",
                model.get(home.adLogoImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)));
        click(R.id.dl_button);
        assertEquals("https://example.com/app", AppHost.nextActivity().getDataString());
        // A link that already carries https must be opened unchanged.
        home.appPrefs.edit().putString("ad_button_link", "\"https://example.com/x\"").commit();
        click(R.id.dl_button);
        assertEquals("https://example.com/x", AppHost.nextActivity().getDataString());

        home.appPrefs.edit().putString("ad_active", "0").commit();
        // A second screen built with ad_active at 0 must hide the card.
        start();
        assertEquals(View.GONE, home.adContainer.getVisibility());
    }
}
