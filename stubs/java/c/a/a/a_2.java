// Stand-in for the AdColony SDK's static calls: configure, and banner and interstitial requests answered on the main thread without fetching.
package c.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    /** True: every AdColony request fills. Tests set it false to reach the not-filled callbacks. */
    public static boolean fill = true;
    private static Context context;

    public static void f(Activity activity, h_2 options, String appId, String zoneId) {
        context = activity.getApplicationContext();
    }

    public static void h(String zoneId, g_2 listener, e_2 size, d_2 options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) listener.e(new f_2(context, size));
            else listener.f(new n(zoneId));
        });
    }

    public static void i(String zoneId, m listener, d_2 options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) listener.c(new l());
            else listener.b(new n(zoneId));
        });
    }
}
