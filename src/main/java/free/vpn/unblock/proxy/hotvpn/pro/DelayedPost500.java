/*
 * Posted by StateUpdateTask 500 ms after it stops a connected VPN.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

public class DelayedPost500 implements Runnable {

    public DelayedPost500(StateUpdateTask stateUpdateTask) {

    }

     public void run() {


    }
}
