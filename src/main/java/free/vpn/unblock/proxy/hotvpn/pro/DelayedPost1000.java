/*
 * Posted by StateUpdateTask 1000 ms after it stops a connected VPN.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

public class DelayedPost1000 implements Runnable {

    public DelayedPost1000(StateUpdateTask stateUpdateTask) {

    }

    public void run() {

    }
}
