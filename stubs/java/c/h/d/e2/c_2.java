// Stand-in for the IronSource SDK's lifecycle registry: the listeners told when the activity pauses, by name.
package c.h.d.e2;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public final Map<String, a_2> b = new HashMap<>();

    public static c_2 b() {
        return INSTANCE;
    }

    public interface a_2 {
        void onPause(Activity activity);
    }
}
