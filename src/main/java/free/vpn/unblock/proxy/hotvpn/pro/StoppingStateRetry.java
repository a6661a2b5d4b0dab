package free.vpn.unblock.proxy.hotvpn.pro;

/**
 * Posted on the first refresh tick when App.connectionState is 3; it does nothing.
 */
public class StoppingStateRetry implements Runnable {


    public StoppingStateRetry(StateUpdateTask stateUpdateTask) {

    }

     public void run() {




    }
}
