// Stand-in for the IronSource SDK's interstitial callback throttler: holds the interstitial listener.
package c.h.d;

import c.h.d.b2.g_2;

public class p {
    private static final p INSTANCE = new p();
    public g_2 c_4;

    public static p a() {
        return INSTANCE;
    }
}
