// Stands in for ics-openvpn's ConnectionStatus level.
package d.a.a.j;

public enum d_2 { LEVEL_CONNECTED, LEVEL_NOTCONNECTED }
