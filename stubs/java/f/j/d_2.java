// Stands in for Kotlin's KProperty, with the owner and signature of its reference.
package f.j;

public interface d_2 extends a_2 {
	/** owner */
	c_2 c();
	/** signature */
	String d();
}
