/*
 * Forwards each animation frame's fraction to the chart's point progress, which redraws the chart
 * with more dots shown.
 */
package com.alnevio.ui.widget.chartview;

import android.animation.ValueAnimator;

final class PointProgressListener implements ValueAnimator.AnimatorUpdateListener {

    final LineTrendChartView chart;

    PointProgressListener(LineTrendChartView chart) {
        super();
        this.chart = chart;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        chart.setPointProgress((float) anim.getAnimatedValue());
    }

}
