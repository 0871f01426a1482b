/*
 * Forwards each animation frame's fraction to the chart's line progress, which redraws the chart
 * with more line shown.
 */
package com.alnevio.ui.widget.chartview;

import android.animation.ValueAnimator;

final class LineProgressListener implements ValueAnimator.AnimatorUpdateListener{

    final LineTrendChartView chart;

    LineProgressListener(LineTrendChartView chart) {
        super();
        this.chart = chart;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        chart.setLineProgress((float) anim.getAnimatedValue());
    }

}
