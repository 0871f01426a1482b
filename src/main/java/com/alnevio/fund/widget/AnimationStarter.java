package com.alnevio.fund.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * Starts the chart's left-to-right reveal: the alpha of a one-second animation, read on each
 * frame, is the revealed fraction.
 */
final class AnimationStarter implements Runnable {

    final LineTrendChartView view;

    AnimationStarter(LineTrendChartView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.interpolator = new DecelerateInterpolator();
        view.alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        view.alphaAnimation.setDuration(1000);
        view.alphaAnimation.setInterpolator(view.interpolator);
        view.alphaAnimation.initialize(view.getWidth(), view.getHeight(), view.getWidth(), view.getHeight());
        view.transformation = new Transformation();
        view.animating = true;
        view.invalidate();
    }
}
