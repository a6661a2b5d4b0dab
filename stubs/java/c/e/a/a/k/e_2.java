// Stands in for MPAndroidChart's Transformer (value to pixel mapping of the renderer).
package c.e.a.a.k;

public class e_2 {
}
