// Stands in for Kotlin's KCallable.
package f.j;

public interface a_2 {
	/** name */
	String b();
}
