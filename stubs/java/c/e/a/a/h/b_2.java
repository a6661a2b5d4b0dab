// Stands in for MPAndroidChart's ViewPortJob.
package c.e.a.a.h;

import android.view.View;

import c.e.a.a.k.e_2;
import c.e.a.a.k.g_2;

public abstract class b_2 implements Runnable {
	public g_2 e;
	public float f, g;
	public e_2 h;
	public View i;
}
