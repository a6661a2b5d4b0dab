// Stands in for ics-openvpn's VpnStatus: keeps the last state and tells the listeners.
package d.a.a.j;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class v {
	public interface a_2 {
		void L(long in, long out, long diffIn, long diffOut);
	}

	public interface d_2 {
		void v0(String state, String logmessage, int localizedResId, d.a.a.j.d_2 level);
		void Q0(String uuid);
	}

	static final List<a_2> byteListeners = new CopyOnWriteArrayList<>();
	static final List<d_2> stateListeners = new CopyOnWriteArrayList<>();
	static String state = "NOPROCESS", message = "";
	static d.a.a.j.d_2 level = d.a.a.j.d_2.LEVEL_NOTCONNECTED;

	/** Adds a byte count listener and tells it the counts (M in, L out). */
	public static void a(a_2 listener) {
		byteListeners.add(listener);
		listener.L(OpenVPNService.M, OpenVPNService.L, 0, 0);
	}

	/** Adds a state listener and tells it the last state. */
	public static synchronized void b(d_2 listener) {
		stateListeners.add(listener);
		listener.v0(state, message, 0, level);
	}

	public static void s(d_2 listener) { stateListeners.remove(listener); }

	public static void t(a_2 listener) { byteListeners.remove(listener); }

	public static synchronized void u(String newState, String logmessage, d.a.a.j.d_2 newLevel) {
		state = newState;
		message = logmessage;
		level = newLevel;
		for (d_2 listener : stateListeners) listener.v0(newState, logmessage, 0, newLevel);
	}
}
