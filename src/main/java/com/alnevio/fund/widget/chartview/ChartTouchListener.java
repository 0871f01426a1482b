/*
 * Maps touches on a LineTrendChartView to the nearest visible point by X position, storing it in
 * selectedIndex, then redraws and consumes the event.
 */
package com.alnevio.fund.widget.chartview;

import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Touch listener that updates the selected point of the chart
 */
final class ChartTouchListener implements View.OnTouchListener {

	final LineTrendChartView chart;

	ChartTouchListener(LineTrendChartView chart) {
		this.chart = chart;
	}


	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		NBSEventTrace.onTouchEvent(v, event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
		        case MotionEvent.ACTION_MOVE:
		        case MotionEvent.ACTION_UP:{
		 		float x = event.getX();
		 		
		 		// 取离触摸位置最近的点
		 		float fx = x - chart.origin.x;
		 		// Rounds to the nearest step: with stepWidth 100, fx 149 gives 1 and fx 150 gives
		 		// 2; touches left of the origin pick 0.
		 		int who = fx > 0 ? (int)(fx / chart.stepWidth) + (fx % chart.stepWidth < chart.stepWidth / 2 ? 0 : 1) : 0;
		 		int count = chart.getVisibleCount();
				// The result is clamped to the last visible index.
				chart.selectedIndex = who >= count ? count - 1 : who;
				break;
		 	}
		}
		chart.invalidate();
		return true;
	}
	
}
