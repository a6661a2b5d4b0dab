// Stands in for MPAndroidChart's IFillFormatter.
package c.e.a.a.e;

import c.e.a.a.g.a.c_2;
import c.e.a.a.g.b.e_2;

public interface d_2 {
	float a(e_2 dataSet, c_2 provider);
}
