// Stand-in for the IronSource SDK's interstitial listener: d ready, a load failed, e opened, g shown, f closed, b show failed, i clicked.
package c.h.d.b2;

import c.h.d.z1.c_2;

public interface g_2 {
    void d();

    void a(c_2 error);

    void e();

    void g();

    void f();

    void b(c_2 error);

    void i();
}
