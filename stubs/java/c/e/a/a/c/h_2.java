// Stands in for MPAndroidChart's XAxis.
package c.e.a.a.c;

public class h_2 extends a_2 {
}
