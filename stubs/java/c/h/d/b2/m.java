// Stand-in for the IronSource SDK's offerwall listener: h available, n opened, j show failed, t credited, u credits failed, y closed.
package c.h.d.b2;

import c.h.d.z1.c_2;

public interface m {
    void h(boolean available);

    void n();

    void j(c_2 error);

    boolean t(int credits, int totalCredits, boolean totalFlag);

    void u(c_2 error);

    void y();
}
