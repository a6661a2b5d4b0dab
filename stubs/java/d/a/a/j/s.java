// Stands in for ics-openvpn's ProfileManager: profiles by UUID, saved in SharedPreferences.
package d.a.a.j;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import d.a.a.h_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;

public class s {
	static s instance;
	/** profiles by UUID string */
	public final HashMap<String, h_2> a = new HashMap<>();

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("VPNList", Context.MODE_PRIVATE);
	}

	/** The manager, with the saved profiles loaded on first use. */
	public static synchronized s e(Context context) {
		if (instance == null) {
			instance = new s();
			SharedPreferences prefs = prefs(context);
			for (String uuid : prefs.getStringSet("vpnlist", new HashSet<>())) {
				try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(prefs.getString(uuid, ""), 0)))) {
					instance.a.put(uuid, (h_2) in.readObject());
				} catch (IOException | ClassNotFoundException e) {
					// listed but never saved: not a profile
				}
			}
		}
		return instance;
	}

	/** Saves the list of profile UUIDs. */
	public void j(Context context) {
		prefs(context).edit().putStringSet("vpnlist", new HashSet<>(a.keySet())).apply();
	}

	public static void i(Context context, h_2 profile, boolean updateVersion, boolean temporary) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(profile);
		}
		prefs(context).edit().putString(profile.g0.toString(), Base64.encodeToString(bytes.toByteArray(), 0)).apply();
	}

	/** The profile with that name, or null. */
	public h_2 f(String name) {
		for (h_2 profile : a.values()) if (name.equals(profile.d_4)) return profile;
		return null;
	}

	public void h(Context context, h_2 profile) {
		String uuid = profile.g0.toString();
		a.remove(uuid);
		j(context);
		prefs(context).edit().remove(uuid).apply();
	}
}
