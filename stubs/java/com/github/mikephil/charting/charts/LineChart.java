// Stands in for MPAndroidChart's LineChart: a View that holds its data and axes; it draws nothing of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.e.a.a.c.b;
import c.e.a.a.c.h_2;
import c.e.a.a.c.i_2;
import c.e.a.a.d.g_2;
import c.e.a.a.k.e_2;

import java.util.ArrayList;

public class LineChart extends View {
	public final c.e.a.a.k.g_2 v = new c.e.a.a.k.g_2();
	public final e_2 g0 = new e_2();
	/** Jobs waiting for the chart to get a size. */
	public final ArrayList<Runnable> G = new ArrayList<>();
	final b description = new b();
	final h_2 xAxis = new h_2();
	final i_2 left = new i_2(), right = new i_2();
	g_2 data;

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public b getDescription() { return description; }
	public h_2 getXAxis() { return xAxis; }
	public i_2 getAxisLeft() { return left; }
	public i_2 getAxisRight() { return right; }
	public g_2 getData() { return data; }

	public void setData(g_2 data) {
		this.data = data;
		invalidate();
	}

	/** The data changed: redraw (from any thread). */
	public void h() { postInvalidate(); }

	// Touch, zoom and drawing options of the renderer: nothing to keep.
	public void setTouchEnabled(boolean enabled) {}
	public void setDrawGridBackground(boolean enabled) {}
	public void setDragEnabled(boolean enabled) {}
	public void setScaleEnabled(boolean enabled) {}
	public void setPinchZoom(boolean enabled) {}
	public void setDrawBorders(boolean enabled) {}
	public void setBorderColor(int color) {}
	public void setVisibleXRangeMaximum(float range) {}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		v.c = w;
		v.d = h;
		for (Runnable job : G) post(job);
		G.clear();
	}
}
