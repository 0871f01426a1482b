/*
 * Passes each value of startAnimation's line animator to setLineProgress, which stores it and
 * redraws the chart.
 */
package com.alnevio.fund.widget.chartview;

import android.animation.ValueAnimator;

final class RevealAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final LineTrendChartView chart;
	
	RevealAnimatorListener(LineTrendChartView chart) {
		this.chart = chart;
	}
	
	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		float p = (Float)animator.getAnimatedValue();
		this.chart.setLineProgress(p);
	}

}
