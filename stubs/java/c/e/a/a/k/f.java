// Stands in for MPAndroidChart's ObjectPool: hands out recycled objects, or new ones.
package c.e.a.a.k;

import java.util.ArrayList;

public abstract class f {
	final ArrayList<Object> free = new ArrayList<>();

	protected abstract Object a();

	public synchronized Object b() {
		return free.isEmpty() ? a() : free.remove(free.size() - 1);
	}

	public synchronized void c(Object o) {
		free.add(o);
	}
}
