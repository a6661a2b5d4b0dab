// Stand-in for the IronSource SDK's logger: writes API calls and their errors to the Android log.
package c.h.d.z1;

import android.util.Log;

public class d_2 {
    public enum a_2 { API }

    public void a(a_2 tag, String message, int level) {
        Log.i("IronSource", tag + ": " + message);
    }

    public void b(a_2 tag, String message, Throwable error) {
        Log.e("IronSource", tag + ": " + message, error);
    }
}
