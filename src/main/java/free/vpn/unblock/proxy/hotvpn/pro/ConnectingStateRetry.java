package free.vpn.unblock.proxy.hotvpn.pro;

/**
 * Posted on the first refresh tick when App.connectionState is 1; it does nothing.
 */
public class ConnectingStateRetry implements Runnable {

    public ConnectingStateRetry(StateUpdateTask stateUpdateTask) {

    }

     public void run() {



    }
}
