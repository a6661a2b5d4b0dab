/*
 * Displays live transfer figures from OpenVPNService as two series on a line chart and in two text
 * views. onCreate configures the chart with empty data and starts a background thread. Once a
 * second, that thread posts a task to the UI thread, which passes OpenVPNService.L and M to
 * updateChart and copies O and N into the text views. updateChart creates the two series on its
 * first call, appends one point to each and scrolls toward the newest point. The polling loop ends
 * only when onDestroy interrupts the thread.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.e.a.a.c.i_2;
import c.e.a.a.d.f_2;
import c.e.a.a.d.g_2;
import c.e.a.a.d.h_2;
import c.e.a.a.e.d_2;
import c.e.a.a.g.a.c_2;
import c.e.a.a.g.b.e_2;
import c.e.a.a.h.b_2;

import com.github.mikephil.charting.charts.LineChart;

import de.blinkt.openvpn.core.OpenVPNService;

import app.ads.ChartAxisValueFormatter;
import app.ads.SpeedValueFormatter;

public class UsageActivity extends Activity {
    public LineChart chart;
    public TextView downText,upText;
    /**
     * Kept in a field so onDestroy can interrupt the same thread that onCreate started.
     */
    public Thread refreshThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_usage);
        upText=(TextView)findViewById(R.id.up_txt);
        downText=(TextView)findViewById(R.id.down_txt);

        LinearLayout backLay = (LinearLayout)findViewById(R.id.back_layout);
        backLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(UsageActivity.this, HomeActivity.class);
                startActivity(n);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            }
        });

        chart = findViewById(R.id.chart1);
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().a = false;
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.setDrawBorders(false);
        chart.setBorderColor(Color.WHITE);

        c.e.a.a.c.a_2 xl = chart.getXAxis();
        // x-axis with a custom minimum of -200
        xl.x = true;
        xl.z = -200f;
        xl.A = Math.abs(xl.y - (-200f));
        xl.q = false;
        xl.r = false;
        xl.s = false;

        // y-axis
        i_2 leftAxis = chart.getAxisLeft();
        i_2 rightAxis = chart.getAxisRight();
        rightAxis.a = false;
        xl.r = false;
        leftAxis.f = new SpeedValueFormatter("Kb/s");
        leftAxis.x = true;
        leftAxis.z = 0f;
        leftAxis.A = Math.abs(leftAxis.y - 0f);


        g_2 data = new g_2();

        // add empty data
        chart.setData(data);
        // Stops a thread still held in the field before the reference is replaced, so it is not
        // lost without being interrupted.
        if (refreshThread != null)
            refreshThread.interrupt();
        // Polls until the thread is interrupted; onDestroy interrupts it.
        refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeping comes first, so the first update lands about 1 s after onCreate. An
                // interrupt during sleep throws InterruptedException and returns. An interrupt
                // arriving between sleeps leaves the interrupt flag set, so the next sleep throws
                // at once.
                while(true) {
                    try {
                        Thread.sleep(1000);
                        // The views belong to the UI thread, so the update runs there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception from the update is logged and swallowed, so one
                                // failed tick neither stops later ticks nor crashes the UI thread.
                                try {
                                    updateChart(OpenVPNService.L, OpenVPNService.M);
                                    upText.setText(OpenVPNService.O);
                                    downText.setText(OpenVPNService.N);
                                } catch (Exception e) {
                                    Log.i("webTag", "run: eror is " + e);
                                }
                            }
                        });
                        Log.i("webTag", "run22: ins is " + OpenVPNService.L);
                        Log.i("webTag", "run33: ins is " + OpenVPNService.M);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }

                }
            }
        });
        refreshThread.start();
    }

    /**
     * Called only from the polling task on the UI thread, once per second, with ul going to series
     * 0 and dl to series 1.
     */
    private void updateChart(long ul,long dl) {

        g_2 data = chart.getData();
        int g = 0;
        Log.i("webTag", "addEntry: "+g);
        if (data != null) {
            Log.i("webTag", "addEntry: 1");

           e_2 blackSet = data.d(0);
           e_2 redSet = data.d(0);
           e_2 blueSet = data.d(1);
            // This branch runs when d(0) gives null, as on the first tick after onCreate supplied
            // empty data. It builds the red and blue sets and adds them before any point is
            // appended; later ticks reuse the sets looked up above.
            if (blackSet == null) {
                Log.i("webTag", "addEntry: "+2);
                blackSet = createRedDataSet();
                redSet = createRedDataSet();
                blueSet = createBlueDataSet();
                data.c(redSet);
                data.i.add(redSet);
                data.c(blueSet);
                data.i.add(blueSet);
            }
            // Each point's x comes from its set's P() and its y is the raw value passed in: index
            // 0 takes ul and index 1 takes dl.
            data.a(new f_2(redSet.P(),ul), 0);
            data.a(new f_2(blueSet.P(),dl), 1);

            // After appending, data.b() and chart.h() run and the visible x range is capped at 150
            // x units.
            data.b();
            // let the chart know it's data has changed
            chart.h();
            // limit the number of visible entries
            chart.setVisibleXRangeMaximum(150);

            // move the view to the latest entry
            float xValue = data.f();
            c.e.a.a.k.g_2 viewPortHandler = chart.v;
            c.e.a.a.k.e_2 transformer = chart.g0;
            b_2 moveJob = (c.e.a.a.h.a_2) c.e.a.a.h.a_2.j.b();
            moveJob.e = viewPortHandler;
            moveJob.f = xValue;
            moveJob.g = 0f;
            moveJob.h = transformer;
            moveJob.i = chart;
            // The move job, filled with v, g0, the chart and x = data.f(), y = 0, goes through
            // View.post when both v.d and v.c are positive; otherwise it is queued on chart.G
            // instead.
            if (chart.v.d > 0f && chart.v.c > 0f) {
                chart.post(moveJob);
            } else {
                chart.G.add(moveJob);
            }
        }
    }
    private h_2 createBlueDataSet() {

        h_2 set = new h_2(null, "");
        set.C = h_2.a_2.CUBIC_BEZIER;
        set.H = 0.2f;
        set.B = true;
        set.J = false;
        set.k0(1f);
        set.m0(4f);
        set.l0(Color.WHITE);
        set.t= Color.rgb(0xf4,0x75,0x75);
        set.g0(Color.WHITE);
        set.z = 100;
        set.v = false;
        set.I = new ChartAxisValueFormatter(this);
        set.d = i_2.a_2.LEFT;//LEFT YAXIS
        set.e = false;
        set.j = false;

        set.y = getDrawable(R.drawable.fade_blue);


        return set;
    }
    public final h_2 createRedDataSet() {

        h_2 set = new h_2(null, "Dynamic Data");
        set.C = h_2.a_2.CUBIC_BEZIER;
        set.H = 0.2f;
        set.B = true;
        set.J = false;
        set.k0(1f);
        set.m0(4f);
        set.l0(Color.WHITE);
        set.t= Color.rgb(0xf4,0x75,0x75);
        set.g0(Color.WHITE);
        set.z = 100;
        set.v = false;
        // Returns the left axis's z as read at call time, so it follows later changes to that
        // field rather than a value captured here.
        set.I = new d_2() {
            @Override
            public float a(e_2 dataSet, c_2 provider) {
                return chart.getAxisLeft().z;
            }
        };
        set.d = i_2.a_2.LEFT;//LEFT YAXIS
        set.e = false;
        set.j = false;

        set.y = getDrawable(R.drawable.fade_red);


        return set;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the polling loop; without this the while(true) thread keeps posting updates to the
        // views of a destroyed activity.
        refreshThread.interrupt();
    }

    @Override
    public void onBackPressed() {

        // super is not called, so back does not finish this activity; it opens HomeActivity on top
        // with the slide animation.
        Intent n = new Intent(this, HomeActivity.class);
        startActivity(n);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

    }
}
