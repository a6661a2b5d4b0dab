package free.vpn.unblock.proxy.hotvpn.pro;

import b.p.e_2;
import b.p.g_2;
import b.p.k;
import b.p.p;

public class AppOpenManager_LifecycleAdapter implements e_2 {
    public final  AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * Only ON_START reaches the manager; every other event is ignored.
     */
    @Override
    public void a(k owner, g_2.a_2 event, boolean onAny,
                                 p logger) {
        boolean hasLogger = logger != null;
        // This class has no any-event handler, so calls made for those are dropped.
        if (onAny) {
            return;
        }
        if (event == g_2.a_2.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already made.
                Integer calls = logger.a.get("onStart");
                int mask = calls != null ? calls : 0;
                // Bit 1 in the logger's map marks onStart as already dispatched. OR keeps any
                // other bits set.
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            manager.onStart();
            return;
        }
    }
}
