// Stands in for MPAndroidChart's LineDataProvider (the chart, as the fill formatter sees it).
package c.e.a.a.g.a;

public interface c_2 {
}
