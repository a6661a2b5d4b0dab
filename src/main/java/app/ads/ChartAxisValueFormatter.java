/*
 * Axis formatter that ignores both arguments and returns the field z of the chart's left axis on
 * every call.
 */
package app.ads;

import free.vpn.unblock.proxy.hotvpn.pro.UsageActivity;

public class ChartAxisValueFormatter implements c.e.a.a.e.d_2 {
    public final UsageActivity activity;

    public ChartAxisValueFormatter(UsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public float a(c.e.a.a.g.b.e_2 value, c.e.a.a.g.a.c_2 axis) {
        return activity.chart.getAxisLeft().z;
    }
}
