// Stands in for MPAndroidChart's MoveViewJob and its pool: redraws the chart and goes back to the pool.
package c.e.a.a.h;

import c.e.a.a.k.f;

public class a_2 extends b_2 {
	public static final f j = new f() {
		@Override
		protected Object a() { return new a_2(); }
	};

	@Override
	public void run() {
		i.invalidate();
		e = null;
		h = null;
		i = null;
		j.c(this);
	}
}
