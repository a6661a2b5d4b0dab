// Stands in for MPAndroidChart's LineDataSet: keeps its entries and the settings the app gives it.
package c.e.a.a.d;

import android.graphics.drawable.Drawable;

import c.e.a.a.c.i_2;
import c.e.a.a.e.d_2;
import c.e.a.a.g.b.e_2;

import java.util.ArrayList;
import java.util.List;

public class h_2 implements e_2 {
	public enum a_2 { CUBIC_BEZIER }

	public final ArrayList<f_2> entries = new ArrayList<>();
	float xMax = -Float.MAX_VALUE;
	public a_2 C;
	public float H;
	public boolean B, J, v, e, j;
	public int t, z;
	public d_2 I;
	public i_2.a_2 d;
	public Drawable y;

	public h_2(List<f_2> values, String label) {
		if (values != null) for (f_2 entry : values) Q(entry);
	}

	// Line width, circle radius and color, value text color: drawing options, nothing to keep.
	public void k0(float width) {}
	public void m0(float radius) {}
	public void l0(int color) {}
	public void g0(int color) {}

	@Override
	public int P() { return entries.size(); }

	@Override
	public void Q(f_2 entry) {
		entries.add(entry);
		xMax = Math.max(xMax, entry.x);
	}

	@Override
	public float R() { return xMax; }
}
