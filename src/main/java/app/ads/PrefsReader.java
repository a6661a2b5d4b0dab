package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsReader {
    /**
     * Reads from the private "data" preferences file and returns defaultValue when the key is
     * absent.
     */
    public static String getPref(Context context, String key, String defaultValue){
        SharedPreferences prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return prefs.getString(key,defaultValue);
    }
}
