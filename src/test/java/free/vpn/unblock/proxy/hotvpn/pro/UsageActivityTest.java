package free.vpn.unblock.proxy.hotvpn.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import c.e.a.a.d.g_2;
import c.e.a.a.d.h_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

/** The usage screen polls the tunnel's counters into its chart and speed texts. */
@RunWith(RobolectricTestRunner.class)
public class UsageActivityTest {
    private Backend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pollsCountersIntoChartAndTexts() throws Exception {
        backend = AppHost.start();
        // connected, with the counters the tunnel would set
        App.connectionState = 2;
        OpenVPNService.L = 2048;
        OpenVPNService.M = 4096;
        OpenVPNService.O = "2 KB/s";
        OpenVPNService.N = "4 KB/s";
        ActivityController<UsageActivity> screen = Robolectric.buildActivity(UsageActivity.class).setup();
        UsageActivity usage = screen.get();
        g_2 data = usage.chart.getData();
        assertTrue(AppHost.runUntil(() -> data.d(1) != null && data.d(1).P() >= 2));
        // the speed changes: the next poll adds the new values and shows the new texts
        OpenVPNService.L = 8192;
        OpenVPNService.M = 16384;
        OpenVPNService.O = "8 KB/s up";
        OpenVPNService.N = "16 KB/s down";
        h_2 up = (h_2) data.d(0), down = (h_2) data.d(1);
        assertTrue(AppHost.runUntil(() -> up.entries.get(up.P() - 1).y == 8192));
        assertEquals(up.P(), down.P());
        assertEquals(2048, up.entries.get(0).y, 0);
        assertEquals(4096, down.entries.get(0).y, 0);
        assertEquals(16384, down.entries.get(down.P() - 1).y, 0);
        assertEquals("8 KB/s up", usage.upText.getText().toString());
        assertEquals("16 KB/s down", usage.downText.getText().toString());

        // back, by key or by the back row, opens HomeActivity
        usage.onBackPressed();
        assertEquals(HomeActivity.class.getName(), AppHost.nextActivity().getComponent().getClassName());
        usage.findViewById(R.id.back_layout).performClick();
        assertEquals(HomeActivity.class.getName(), AppHost.nextActivity().getComponent().getClassName());

        // leaving the screen ends the poll
        screen.pause().stop().destroy();
        usage.refreshThread.join(3000);
        assertFalse(usage.refreshThread.isAlive());
    }
}
