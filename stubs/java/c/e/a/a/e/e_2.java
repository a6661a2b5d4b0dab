// Stands in for MPAndroidChart's ValueFormatter.
package c.e.a.a.e;

import c.e.a.a.c.a_2;

public abstract class e_2 {
	public abstract String a(float value, a_2 axis);
	public abstract String b(float value);
}
