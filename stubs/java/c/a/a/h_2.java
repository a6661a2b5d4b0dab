// Stand-in for the AdColony SDK's app options: their JSON.
package c.a.a;

import org.json.JSONObject;

public class h_2 {
    public final JSONObject d = new JSONObject();
}
