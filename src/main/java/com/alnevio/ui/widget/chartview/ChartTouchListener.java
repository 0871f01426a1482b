/*
 * Turns touches on a LineTrendChartView into a selected point: each down, move or up event maps
 * its x to the nearest grid column. The result is clamped to the visible points and stored in
 * selectedIndex, and the chart is redrawn.
 */
package com.alnevio.ui.widget.chartview;

import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ChartTouchListener implements View.OnTouchListener {

    final LineTrendChartView chart;

    ChartTouchListener(LineTrendChartView chart) {
        super();
        this.chart = chart;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        NBSEventTrace.onTouchEvent(view, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                // 显示信息框
                float delta = x - chart.origin.x;
                int index = 0;
                if (delta > 0) {
                    // Rounds to the nearest column: with stepX 100 and delta 260, the remainder 60
                    // reaches half a step, so index is (int) (1 + 2.6) = 3.
                    int carry = delta % chart.stepX >= (int) (chart.stepX / 2) ? 1 : 0;
                    index = (int) (carry + delta / chart.stepX);
                }
                int count = chart.getVisibleCount();
                chart.selectedIndex = (index >= count) ? (count - 1) : index;
                break;
        }
        chart.invalidate();
        return true;
    }
}
