// Stand-in for the IronSource SDK's interstitial listener holder (a singleton made by b()); the interstitial calls back through it.
package c.h.d;

import c.h.d.b2.g_2;

public class a0 {
    public static a0 b;
    public g_2 a;

    public static synchronized a0 b() {
        if (b == null) b = new a0();
        return b;
    }
}
