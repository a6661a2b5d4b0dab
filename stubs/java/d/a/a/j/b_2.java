// Stands in for ics-openvpn's ConfigParser: reads .ovpn directives and inline <tag> blocks.
package d.a.a.j;

import d.a.a.h_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;

public class b_2 {
	/** first value of each directive, and the text of each inline block */
	final HashMap<String, String> options = new HashMap<>();

	public void h(BufferedReader reader) throws IOException {
		String tag = null;
		StringBuilder block = null;
		for (String line; (line = reader.readLine()) != null; ) {
			line = line.trim();
			if (tag != null) {
				if (line.equals("</" + tag + ">")) {
					options.put(tag, block.toString());
					tag = null;
				} else block.append(line).append('\n');
			} else if (line.matches("<[^/>]+>")) {
				tag = line.substring(1, line.length() - 1);
				block = new StringBuilder();
			} else if (!line.isEmpty() && "#;".indexOf(line.charAt(0)) < 0) {
				String[] words = line.split("\\s+", 2);
				options.putIfAbsent(words[0], words.length > 1 ? words[1] : "");
			}
		}
		if (tag != null) throw new IOException("unclosed <" + tag + ">");
		c();
	}

	/** The parsed config as a new profile. */
	public h_2 c() throws IOException {
		String remote = options.get("remote");
		if (remote == null) throw new IOException("no remote in the config");
		h_2 profile = new h_2();
		profile.remote = remote;
		return profile;
	}
}
