/*
 * Abstract serializable base whose d defaults to the shared a_3.c marker and whose transient c_4
 * caches the result of a().
 */
package f.i.b;

import java.io.Serializable;

public abstract class a_2 implements f.j.a_2, Serializable {
	public final Object d = a_3.c;
	
	public transient f.j.a_2 c_4;
	
	public abstract f.j.a_2 a();
	
	public static class a_3 implements Serializable {
		public static final a_3 c = new a_3();
	}
}
