// Stands in for MPAndroidChart's YAxis and its AxisDependency.
package c.e.a.a.c;

public class i_2 extends c.e.a.a.c.a_2 {
	public enum a_2 { LEFT }
}
