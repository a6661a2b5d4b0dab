// Stands in for MPAndroidChart's LineDataProvider: the type of the fill formatter's second parameter.
package c.e.a.a.g.a;

public interface c_2 {
}
