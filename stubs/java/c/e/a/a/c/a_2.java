// Stands in for MPAndroidChart's AxisBase: the axis settings the app sets and reads.
package c.e.a.a.c;

import c.e.a.a.e.e_2;

public abstract class a_2 extends b {
	public e_2 f;
	/** grid lines, axis line and labels drawn; x: custom minimum */
	public boolean q = true, r = true, s = true, x;
	/** maximum, minimum and range */
	public float y, z, A;
}
