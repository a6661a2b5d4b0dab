// Stand-in for the IronSource SDK's banner size.
package c.h.d;

public class t {
    public static final t e = new t();
}
