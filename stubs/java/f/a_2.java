// Stands in for Kotlin's KotlinNullPointerException.
package f;

public class a_2 extends NullPointerException {
}
