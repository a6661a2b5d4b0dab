// Stands in for ics-openvpn's OpenVPNService: no tunnel (a device); it reports the states a tunnel would.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.a.a.h_2;
import d.a.a.j.d_2;
import d.a.a.j.f_2;
import d.a.a.j.s;
import d.a.a.j.v;
import de.blinkt.openvpn.LaunchVPN;

public class OpenVPNService extends Service {
	/** bytes out and in */
	public static long L, M;
	/** download and upload speed texts */
	public static String N, O;
	/** set by the app when it stops the VPN itself */
	public static boolean Q;
	/** the running profile */
	public static h_2 R;

	final f_2.a_2 binder = new f_2.a_2() {
		@Override
		public void D(boolean replaceConnection) {
			R = null;
			v.u("NOPROCESS", "", d_2.LEVEL_NOTCONNECTED);
			stopSelf();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		R = s.e(this).a.get(intent.getStringExtra(LaunchVPN.EXTRA_KEY));
		if (R != null) v.u("CONNECTED", R.remote, d_2.LEVEL_CONNECTED);
		return START_NOT_STICKY;
	}
}
