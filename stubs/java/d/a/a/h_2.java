// Stands in for ics-openvpn's VpnProfile: the fields the app sets, and the config's server.
package d.a.a;

import java.io.Serializable;
import java.util.HashSet;
import java.util.UUID;

public class h_2 implements Serializable {
	public final UUID g0 = UUID.randomUUID();
	/** name; remote: the config's "remote" (host port); x, y: user name and password */
	public String d_4, remote, x, y;
	/** V holds disallowed apps when W is set */
	public boolean W;
	public final HashSet<String> V = new HashSet<>();
}
