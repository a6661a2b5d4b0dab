// Stands in for ics-openvpn's LaunchVPN: starts the profile whose UUID it is given in OpenVPNService.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import d.a.a.j.s;
import de.blinkt.openvpn.core.OpenVPNService;

public class LaunchVPN extends Activity {
	/** the extra that holds the profile UUID */
	public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String uuid = getIntent().getStringExtra(EXTRA_KEY);
		if (s.e(this).a.containsKey(uuid))
			startService(new Intent(this, OpenVPNService.class).putExtra(EXTRA_KEY, uuid));
		finish();
	}
}
