// Stand-in for the IronSource SDK's main object: holds the listeners and the logger, answers banner loads on the main thread without fetching.
package c.h.d;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.h.d.b2.g_2;
import c.h.d.b2.m;
import c.h.d.b2.o;
import c.h.d.z1.c_2;
import c.h.d.z1.d_2;

public class k0 {
    /** True: every IronSource banner and interstitial load fills. Tests set it false to reach the failure callbacks. */
    public static boolean fill = true;
    private static final k0 INSTANCE = new k0();
    public final d_2 f = new d_2();
    public final b_2 g = new b_2();
    /** Made by init (c.f.b.c.a_2.b0); k_2 is on while the app is in the foreground. */
    public a_2 e;

    public static k0 j() {
        return INSTANCE;
    }

    /** The device's id (null when it has none). */
    public String f(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The user id init was given. */
    public String userId;

    public void z(String userId, boolean fromPublisher) {
        this.userId = userId;
    }

    /** Nothing is fetched: a filled load puts a plain "Ad" placeholder in the banner and tells its listener. */
    public void u(j0 banner, String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                banner.listener.c(new c_2("No fill"));
                return;
            }
            TextView ad = new TextView(banner.getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            banner.addView(ad, new FrameLayout.LayoutParams(-1, -1));
            banner.listener.l();
        });
    }

    public static class a_2 {
        public boolean k_2;
    }

    /** The listeners: c_4 rewarded video, d interstitial, e offerwall. */
    public static class b_2 {
        public o c_4;
        public g_2 d;
        public m e;
    }
}
