// Stand-in for the AdColony SDK's banner listener: e filled, f not filled; a clicked, b closed, c left the app, d opened.
package c.a.a;

public abstract class g_2 {
    public abstract void a(f_2 ad);

    public abstract void b(f_2 ad);

    public abstract void c(f_2 ad);

    public abstract void d(f_2 ad);

    public abstract void e(f_2 ad);

    public abstract void f(n zone);
}
