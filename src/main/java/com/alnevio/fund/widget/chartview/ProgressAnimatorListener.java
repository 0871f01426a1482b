/*
 * Passes each value of startAnimation's dot animator to setPointProgress, which stores it and
 * redraws the chart.
 */
package com.alnevio.fund.widget.chartview;

import android.animation.ValueAnimator;

final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final LineTrendChartView chart;
	
	ProgressAnimatorListener(LineTrendChartView chart) {
		this.chart = chart;
	}
	
	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		float p = (Float)animator.getAnimatedValue();
		this.chart.setPointProgress(p);
	}

}
