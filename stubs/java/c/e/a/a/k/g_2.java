// Stands in for MPAndroidChart's ViewPortHandler: the chart's size.
package c.e.a.a.k;

public class g_2 {
	/** chart width and height */
	public float c, d;
}
