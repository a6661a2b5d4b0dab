// Stands in for Kotlin's Reflection: a holds its reflection factory.
package f.i.b;

public class i_2 {
	public static final i_2 a = new i_2();
}
