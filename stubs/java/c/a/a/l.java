// Stand-in for the AdColony SDK's interstitial: a show reports opened, then closed, to its listener.
package c.a.a;

import android.os.Handler;
import android.os.Looper;

public class l {
    /** j: expired; k: already shown. */
    public boolean j, k;
    private final m listener;

    l(m listener) {
        this.listener = listener;
    }

    public void b() {
        k = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.d(this);
            listener.e(this);
        });
    }
}
