// Stand-in for the IronSource SDK's banner layout: a frame that gets a plain "Ad" placeholder when its banner loads.
package c.h.d;

import android.app.Activity;
import android.widget.FrameLayout;

import c.h.d.b2.a_2;

public class j0 extends FrameLayout {
    a_2 listener;

    public j0(Activity activity, t size) {
        super(activity);
    }

    public void setBannerListener(a_2 listener) {
        this.listener = listener;
    }
}
