/*
 * Animates the top margin from minus the measured height back to 0, sliding the view down into
 * place, while ExpandEndListener makes it visible from the start. For example, a height of 120
 * moves the margin from -120 to 0.
 */
package com.alnevio.ui.animation;

import android.animation.ValueAnimator;

/**
 * Expand 控制器
 */
final class ExpandRunnable implements Runnable {
    final ExpandableView toggler;

    ExpandRunnable(ExpandableView toggler) {
        this.toggler = toggler;
    }

    @Override
    public final void run() {
        ExpandableView toggle = this.toggler;
        ValueAnimator collapseLayout = ValueAnimator.ofObject(
                new MarginEvaluator(toggle.view), -toggle.view.getMeasuredHeight(), 0);
        collapseLayout.addListener(new ExpandEndListener(toggle));
        collapseLayout.start();
    }
}
