/*
 * Tests the two screens that the drawer's setting and auto-connect apps rows open, reaching each
 * through a click on HomeActivity and AppHost.startNext(). The settings test checks that the
 * switch reads and writes the auto_connect value that ConfigPrefs exposes. The apps test installs
 * fake launcher packages in Robolectric's package manager, seeds the stored JSON list in the
 * "data" preferences, then taps rows and reads that list back through stored(). setUp empties the
 * queue of started activities, so each later startNext returns the screen the click opened.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppFlags;
import app.ads.ConfigPrefs;
import backend.Backend;

/** The drawer's settings and auto-connect apps screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppsTest {
    private Backend backend;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.start();
        AppFlags.adsEnabled = true;
        home = (HomeActivity) AppHost.create(new Intent(AppHost.app(), HomeActivity.class));
        // Draining the queue drops whatever HomeActivity started while being created.
        while (AppHost.nextActivity() != null) {
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void settingSwitchStoresAutoConnect() throws Exception {
        ConfigPrefs prefs = new ConfigPrefs(AppHost.app());
        // Stored as true first, so the switch must open checked and each click then flips both the
        // switch and the stored value.
        prefs.editor.putBoolean("auto_connect", true).commit();
        home.findViewById(R.id.setting_nav).performClick();
        SettingActivity setting = (SettingActivity) AppHost.startNext();
        CompoundButton toggle = setting.findViewById(R.id.auto_connect);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertEquals("Auto Connect Disable", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isAutoConnect());
        toggle.performClick();
        assertEquals("Auto Connect Enable", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.isAutoConnect());
        setting.findViewById(R.id.ll_faq_go_back).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void appRowsAddAndRemoveAutoConnectApps() throws Exception {
        install("com.zulu", "Zulu", ".Main");
        // Two launcher activities give Alpha two rows over one package.
        install("com.alpha", "Alpha", ".Main", ".Other");
        data().edit().putString("auto_connect_apps", "[{\"packageName\":\"com.zulu\"}]").commit();
        home.findViewById(R.id.app_using_nav).performClick();
        AutoConnectAppsActivity apps = (AutoConnectAppsActivity) AppHost.startNext();
        RecyclerView list = apps.findViewById(R.id.apps);
        // The list fills as the looper runs, so 100 ms of idle comes before its rows are read.
        AppHost.idleFor(100);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Rows are listed by label, and Alpha appears once per launcher activity.
        assertEquals(List.of("Alpha", "Alpha", "Free VPN", "Zulu"), labels);
        // Tapping an unselected Alpha row appends com.alpha after com.zulu.
        tap(list, 0);
        assertEquals("[com.zulu, com.alpha]", stored());
        // Row 1 shares Alpha's package: tapping it neither adds a second entry nor removes the
        // first.
        tap(list, 1);
        assertEquals("[com.zulu, com.alpha]", stored());
        // Row 3, Zulu, is selected, so the tap removes com.zulu.
        tap(list, 3);
        assertEquals("[com.alpha]", stored());
        // The toolbar's home item finishes the screen.
        shadowOf(apps).clickMenuItem(android.R.id.home);
        assertTrue(apps.isFinishing());

        home.findViewById(R.id.app_using_nav).performClick();
        list = ((AutoConnectAppsActivity) AppHost.startNext()).findViewById(R.id.apps);
        AppHost.idleFor(100);
        // On reopening, both Alpha rows show checked, since they share the stored package.
        assertEquals(List.of(true, true, false, false), switches(list));
        tap(list, 0);
        assertEquals("[]", stored());
        // Only the tapped row's switch changes; row 1 still shows checked while the stored list is
        // empty.
        assertEquals(List.of(false, true, false, false), switches(list));
    }

    private static List<Boolean> switches(RecyclerView list) {
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            checked.add(((CompoundButton) list.getChildAt(i).findViewById(R.id.enable)).isChecked());
        }
        return checked;
    }

    private static void tap(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.select_app).performClick();
    }

    private static android.content.SharedPreferences data() {
        return AppHost.app().getSharedPreferences("data", 0);
    }

    private static String stored() throws Exception {
        // Returns the stored package names in list form, such as "[com.zulu, com.alpha]" for two
        // entries.
        JSONArray array = new JSONArray(data().getString("auto_connect_apps", ""));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.getJSONObject(i).getString("packageName"));
        }
        return names.toString();
    }

    /**
     * Each suffix becomes one activity with a MAIN and LAUNCHER filter, so ".Main" gives
     * com.alpha.Main, and each such activity shows as its own row.
     */
    private static void install(String pkg, String label, String... activities) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(AppHost.app().getPackageManager());
        pm.installPackage(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String name : activities) {
            ComponentName component = new ComponentName(pkg, pkg + name);
            pm.addActivityIfNotPresent(component);
            pm.addIntentFilterForActivity(component, filter);
        }
    }
}
