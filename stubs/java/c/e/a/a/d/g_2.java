// Stands in for MPAndroidChart's LineData: keeps its data sets and their maximum x.
package c.e.a.a.d;

import c.e.a.a.g.b.e_2;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
	public final List<e_2> i = new ArrayList<>();
	float xMax = -Float.MAX_VALUE;

	/** The data set at index, or null. */
	public e_2 d(int index) {
		return index < i.size() ? i.get(index) : null;
	}

	/** Takes the set's x range into the data's. */
	public void c(e_2 set) {
		xMax = Math.max(xMax, set.R());
	}

	/** Adds the entry to the data set at index. */
	public void a(f_2 entry, int index) {
		e_2 set = i.get(index);
		set.Q(entry);
		c(set);
	}

	/** Recomputes the x range from the sets. */
	public void b() {
		xMax = -Float.MAX_VALUE;
		for (e_2 set : i) c(set);
	}

	public float f() {
		return xMax;
	}
}
