// Stand-in for the IronSource SDK's static calls (init, banner, resume, interstitial) and the VPN library's default SharedPreferences.
package c.f.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import c.h.d.a0;
import c.h.d.b2.g_2;
import c.h.d.j0;
import c.h.d.k0;
import c.h.d.t;
import c.h.d.z1.c_2;

public class a_2 {
    private static boolean interstitialReady;
    /** The app key init was given. */
    public static String appKey;

    /** Init: the interstitial loads at once, without fetching, and its listener hears ready (or load failed). */
    public static void b0(Activity activity, String appKey) {
        a_2.appKey = appKey;
        k0.j().e = new k0.a_2();
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = k0.fill;
            g_2 listener = a0.b().a;
            if (listener == null) return;
            if (k0.fill) listener.d();
            else listener.a(new c_2("No fill"));
        });
    }

    public static j0 r(Activity activity, t size) {
        return new j0(activity, size);
    }

    public static void s0(Activity activity) {
        if (k0.j().e != null) k0.j().e.k_2 = true;
    }

    public static boolean l0() {
        return interstitialReady;
    }

    /** Shows the ready interstitial: its listener hears opened, shown, then closed. */
    public static void G0() {
        interstitialReady = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            g_2 listener = a0.b().a;
            if (listener == null) return;
            listener.e();
            listener.g();
            listener.f();
        });
    }

    public static SharedPreferences J(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
