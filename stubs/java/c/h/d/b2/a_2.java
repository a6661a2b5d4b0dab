// Stand-in for the IronSource SDK's banner listener: l loaded, k clicked, c load failed.
package c.h.d.b2;

import c.h.d.z1.c_2;

public interface a_2 {
    void l();

    void k();

    void c(c_2 error);
}
