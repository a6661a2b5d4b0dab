package free.vpn.unblock.proxy.hotvpn.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.ads.ApiUrls;
import app.ads.AppFlags;
import backend.Backend;
import d.a.a.j.s;
import d.a.a.j.v;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

/**
 * The host's part, as Android would do it around the app: the backend stand-in, the process
 * lifecycle provider, starting the activities and services that the app's intents name, and
 * binding the VPN service. It adds no logic of the app's.
 */
public final class AppHost {
    public static final String KEY = "0123456789abcdef";

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears the process-wide state a previous test left, starts the backend and points the app at it. */
    public static Backend start() throws Exception {
        App.connectionState = 0;
        App.disconnectRequested = false;
        App.connectCountdown = 0;
        App.connectStarted = false;
        AppFlags.adsEnabled = false;
        AppFlags.vpnConnected = false;
        OpenVPNService.R = null;
        OpenVPNService.L = OpenVPNService.M = 0;
        for (String name : new String[] {"stateListeners", "byteListeners"}) {
            Field field = v.class.getDeclaredField(name);
            field.setAccessible(true);
            ((List<?>) field.get(null)).clear();
        }
        v.u("NOPROCESS", "", d.a.a.j.d_2.LEVEL_NOTCONNECTED);
        s.e(app()).a.clear();
        // Android names its networks; Robolectric's carry no type name, which hasInternetConnection reads.
        for (NetworkInfo n : ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            ReflectionHelpers.setField(n, "mTypeName", n.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Backend backend = new Backend(0, KEY);
        ApiUrls.singleApiUrl = backend.url() + "vpn/api/singleapi";
        ApiUrls.openVpnApiUrl = backend.url() + "vpn/api/openvpn";
        return backend;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds of real time. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** As idleUntil, with the clock run 100 ms a round, so that delayed posts come due. */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return idleUntil(() -> {
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper's clock forward. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The launcher activity, resolved from the manifest as Android's launcher does. */
    public static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return create(intent);
    }

    /**
     * Creates the activity an intent names and brings it to the resumed state. A WelcomeActivity
     * gets the backend's key before onCreate starts its fetch, as the owner's key is in the app.
     */
    @SuppressWarnings("unchecked")
    public static Activity create(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (controller.get() instanceof WelcomeActivity) {
            ((WelcomeActivity) controller.get()).token = KEY;
        }
        return controller.setup().get();
    }

    /** The next activity the app started, or null. */
    public static Intent nextActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, which must name one of its classes. */
    public static Activity startNext() throws Exception {
        Intent intent = nextActivity();
        return intent == null ? null : create(intent);
    }

    /** Creates OpenVPNService and lets bindService calls reach its binder. */
    public static OpenVPNService bindVpn() {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), OpenVPNService.class), service.onBind(null));
        return service;
    }

    /** Starts the service the app asked for last, as Android would. */
    public static void startNextService() {
        List<Intent> started = shadowOf(app()).getAllStartedServices();
        Intent intent = started.get(started.size() - 1);
        Robolectric.buildService(OpenVPNService.class, intent).create().startCommand(0, 1);
    }
}
