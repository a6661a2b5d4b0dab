package free.vpn.unblock.proxy.hotvpn.pro;

/**
 * Posted on the first refresh tick when App.connectionState is 0; it does nothing.
 */
public class IdleStateRetry implements Runnable {

    public IdleStateRetry(StateUpdateTask stateUpdateTask) {

    }

     public void run() {


    }
}
