// Stands in for Kotlin's function type interface (kotlin.jvm.functions) that the property reference carries.
package f.i.a;

public interface l {
}
