package free.vpn.unblock.proxy.hotvpn.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.ads.AppFlags;
import app.ads.ConfigPrefs;
import backend.Backend;
import c.h.d.a0;
import c.h.d.j0;
import c.h.d.k0;
import c.h.d.l1;
import c.h.d.p;
import d.a.a.j.v;

/** The ad placements that the stored ad config chooses, run through the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.start();
        AppFlags.adsEnabled = true;
        AdRequest.fill = k0.fill = c.a.a.a_2.fill = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Stores the ad config as WelcomeActivity does after its fetch. */
    private static void config(String banner, String server, String interstitial, String nativeClose) {
        new ConfigPrefs(AppHost.app()).saveAdConfig("app", "main", "server", "inter", "native", "open", "5",
                "is-key", "ac-app", "ac-zone", "unity", banner, server, interstitial, nativeClose);
    }

    private static Activity start(Class<?> type) throws Exception {
        return AppHost.create(new Intent(AppHost.app(), type));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tunnel reports CONNECTED, then a tap on the button opens the close dialog. */
    private static Dialog closeDialog(HomeActivity h) {
        v.u("CONNECTED", "", d.a.a.j.d_2.LEVEL_CONNECTED);
        h.findViewById(R.id.connection_layout).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The banners that a screen shows with an ad in them. */
    private static String banner(Activity a) {
        View admob = ((ViewGroup) a.findViewById(R.id.adMobView)).getChildAt(0);
        View iron = ((ViewGroup) a.findViewById(R.id.banner_footer)).getChildAt(0);
        return (admob instanceof AdView && ((AdView) admob).getChildCount() == 1 && admob.isShown() ? "admob" : "")
                + (iron instanceof j0 && ((j0) iron).getChildCount() == 1 && iron.isShown() ? "ironSource" : "")
                + (((ViewGroup) a.findViewById(R.id.ad_container)).getChildAt(0) instanceof c.a.a.f_2 ? "adColony" : "");
    }

    private static void banners(Class<?> screen, boolean main) throws Exception {
        for (String type : new String[] {"admob", "ironSource", "adColony", "", "other"}) {
            config(main ? type : "", main ? "" : type, "", "");
            Activity a = start(screen);
            AppHost.idleFor(2000);
            assertEquals(type.equals("other") ? "" : type, banner(a));
        }
    }

    @Test
    public void homeBannerFollowsBannerMainType() throws Exception {
        banners(HomeActivity.class, true);
    }

    @Test
    public void serverBannerFollowsBannerServerType() throws Exception {
        banners(ServerActivity.class, false);
    }

    @Test
    public void interstitialTriesTheStoredNetworkThenTheFallbacks() throws Exception {
        String all = "admob ironSource adColony";
        String[][] cases = { // stored type, networks that fill, the one shown; the first connect ever shows none
                {"admob", all, ""}, {"admob", all, "admob"}, {"admob", "ironSource adColony", "adColony"}, {"admob", "ironSource", "ironSource"},
                {"ironSource", all, "ironSource"}, {"ironSource", "admob adColony", "adColony"}, {"ironSource", "admob", "admob"},
                {"adColony", all, "adColony"}, {"adColony", "admob ironSource", "ironSource"}, {"adColony", "admob", "admob"},
                {"other", all, ""}};
        AppHost.app().getSharedPreferences("connection_data", 0).edit().putString("file_id", "0")
                .putString("file", Base64.encodeToString(backend.configs.values().iterator().next().getBytes(), 0)).commit();
        HomeActivity h = null;
        for (String[] row : cases) {
            config("", "", row[0], "");
            AppHost.app().getSharedPreferences("app_details", 0).edit().putBoolean("FIRST_CONNECT", row == cases[0]).commit();
            AdRequest.fill = row[1].contains("admob");
            k0.fill = row[1].contains("ironSource");
            c.a.a.a_2.fill = row[1].contains("adColony");
            k0.j().e = null;
            h = (HomeActivity) start(HomeActivity.class);
            assertTrue(AppHost.idleUntil(() -> k0.j().e != null));
            idle();
            // the AdMob fallbacks show the ad without a callback of their own: watch through one
            boolean[] admob = {false};
            Object loaded = h.interstitialAd;
            if (loaded != null) h.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    admob[0] = true;
                }
            });
            boolean iron = c.f.b.c.a_2.l0();
            h.findViewById(R.id.connection_layout).performClick();
            AppHost.idleFor(500);
            assertEquals(row[0] + " with " + row[1], row[2], (admob[0] || loaded != null && h.interstitialAd == null ? "admob" : "")
                    + (iron && !c.f.b.c.a_2.l0() ? "ironSource" : "")
                    + (h.adColonyInterstitial != null && h.adColonyInterstitial.k ? "adColony" : ""));
        }
        // the close dialog's disconnect shows one too
        config("", "", "adColony", "");
        closeDialog(h).findViewById(R.id.bt_ok).performClick();
        AppHost.idleFor(500);
        assertTrue(h.adColonyInterstitial.k);
    }

    /** The close dialog's parts that show, and how many views the ad template holds. */
    private static String parts(Dialog d) {
        String s = "";
        for (int id : new int[] {R.id.closeAdmobNative, R.id.del_title_txt, R.id.bt_ok, R.id.bt_no, R.id.progressBar})
            s += d.findViewById(id).getVisibility() == View.VISIBLE ? AppHost.app().getResources().getResourceEntryName(id) + " " : "";
        return s + ((ViewGroup) d.findViewById(R.id.closeAdmobNative)).getChildCount();
    }

    @Test
    public void closeDialogShowsTheNativeAdAndTheButtons() throws Exception {
        String buttons = "del_title_txt bt_ok bt_no ";
        Dialog d = null;
        for (String[] row : new String[][] {{"admob", "closeAdmobNative " + buttons + "1"}, {"admob no fill", buttons + "0"},
                {"", "progressBar 0"}}) {
            config("", "", "", row[0].isEmpty() ? "" : "admob");
            AdRequest.fill = !row[0].endsWith("fill");
            d = closeDialog((HomeActivity) start(HomeActivity.class));
            assertEquals(row[0], row[1], parts(d));
        }
        // with no ad the timer shows the title and the buttons after 4 s
        AppHost.idleFor(3900);
        assertEquals("progressBar 0", parts(d));
        AppHost.idleFor(100);
        assertEquals(buttons + "0", parts(d));
    }

    /** Sends the process to the background, then starts an activity: ON_START. */
    private static ActivityController<HelpActivity> foreground(ActivityController<HelpActivity> a) {
        if (a != null) {
            a.pause().stop();
            AppHost.idleFor(700);
        }
        a = Robolectric.buildActivity(HelpActivity.class).setup();
        idle();
        return a;
    }

    @Test
    public void appOpenAdShowsOnForegroundOncePerInterval() throws Exception {
        config("", "", "", ""); // admob_open_ad_time 5 minutes
        AppOpenManager m = null;
        for (Object o : (List<?>) ReflectionHelpers.getField(AppHost.app(), "mActivityLifecycleCallbacks"))
            if (o instanceof AppOpenManager) m = (AppOpenManager) o;
        // a process in the background with no ad yet: earlier tests' activities stay started in the
        // shared ProcessLifecycleOwner, and its state may have let App.onCreate's manager load one
        Object owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        idle();
        m.appOpenAd = null;

        ActivityController<HelpActivity> a = foreground(null); // the first start loads one
        AppOpenAd first = m.appOpenAd;
        assertNotNull(first);
        assertEquals(0, m.lastShowTime);
        a = foreground(a); // shown, and the next loaded once dismissed
        long shown = m.lastShowTime;
        assertTrue(shown > 0);
        assertNotSame(first, m.appOpenAd);
        AppOpenAd next = m.appOpenAd;
        assertNotNull(next);
        // the app times it by the wall clock, which Robolectric does not move: move the show back
        m.lastShowTime = shown -= 4 * 60_000;
        a = foreground(a); // not within 5 minutes
        assertEquals(shown, m.lastShowTime);
        assertSame(next, m.appOpenAd);
        m.lastShowTime = shown -= 60_000;
        foreground(a);
        assertTrue(m.lastShowTime > shown);
        assertNotSame(next, m.appOpenAd);
    }

    @Test
    public void ironSourceStartsWithTheListeners() throws Exception {
        config("", "", "", "");
        k0 is = k0.j();
        is.e = null;
        is.g.c_4 = null;
        is.g.d = a0.b().a = p.a().c_4 = null;
        is.g.e = null;
        l1.b = null;
        HomeActivity h = (HomeActivity) start(HomeActivity.class);
        // InitTask looks the id up in the background, then registers the listeners and starts init
        assertTrue(AppHost.idleUntil(() -> is.e != null));
        for (Object listener : new Object[] {is.g.c_4, is.g.d, is.g.e, l1.b.a, a0.b().a, p.a().c_4})
            assertSame(h, listener);
        idle();
        assertTrue(c.f.b.c.a_2.l0()); // the interstitial that init loads is ready
        // the stored key; Robolectric has no device id, so the user id falls back to "userId"
        assertEquals("is-key", c.f.b.c.a_2.appKey);
        assertEquals("userId", is.userId);
        // ServerActivity's FetchUserIdTask starts it too
        is.e = null;
        is.userId = c.f.b.c.a_2.appKey = null;
        start(ServerActivity.class);
        assertTrue(AppHost.idleUntil(() -> is.e != null));
        assertEquals("is-key", c.f.b.c.a_2.appKey);
        assertEquals("userId", is.userId);
    }
}
