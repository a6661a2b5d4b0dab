// Stands in for MPAndroidChart's ILineDataSet: a data set's entries.
package c.e.a.a.g.b;

import c.e.a.a.d.f_2;

public interface e_2 {
	/** entry count */
	int P();
	/** adds an entry */
	void Q(f_2 entry);
	/** maximum x */
	float R();
}
