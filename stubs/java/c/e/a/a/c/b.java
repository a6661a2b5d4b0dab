// Stands in for MPAndroidChart's ComponentBase (also serves as the chart's Description).
package c.e.a.a.c;

public class b {
	/** enabled */
	public boolean a = true;
}
