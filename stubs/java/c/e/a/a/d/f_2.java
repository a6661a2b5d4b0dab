// Stands in for MPAndroidChart's Entry: an x and a y value.
package c.e.a.a.d;

public class f_2 {
	public final float x, y;

	public f_2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
