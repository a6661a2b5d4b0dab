// Stands in for Kotlin's KDeclarationContainer.
package f.j;

public interface c_2 {
}
