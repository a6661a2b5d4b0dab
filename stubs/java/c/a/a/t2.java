// Stand-in for the AdColony SDK's JSON helper: puts a value under a key.
package c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class t2 {
    public static void e(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void i(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
