package free.vpn.unblock.proxy.hotvpn.pro;

/**
 * Posted on the first refresh tick when App.connectionState is 2; it does nothing.
 */
public class ConnectedStateRetry implements Runnable {

    public ConnectedStateRetry( StateUpdateTask stateUpdateTask) {

    }

     public void run() {


    }
}
