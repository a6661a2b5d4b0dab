// Stand-in for the IronSource SDK's rewarded-video listener: v availability, l rewarded, p clicked, x show failed.
package c.h.d.b2;

import c.h.d.a2.l;
import c.h.d.z1.c_2;

public interface o {
    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void v(boolean available);

    void l(l placement);

    void p(l placement);

    void x(c_2 error);
}
