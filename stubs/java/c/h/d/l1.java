// Stand-in for the IronSource SDK's rewarded-video listener holder (a singleton made by b()).
package c.h.d;

import c.h.d.b2.o;

public class l1 {
    public static l1 b;
    public o a;

    public static synchronized void b() {
        if (b == null) b = new l1();
    }
}
