/*
 * Animates the view's top margin from 0 to minus its measured height, sliding it up out of its
 * place, then hides it at the end. For example, a measured height of 120 moves the margin from 0
 * to -120.
 */
package com.alnevio.ui.animation;

import android.animation.ValueAnimator;

/**
 * Collapse 控制器
 */
final class CollapseRunnable implements Runnable {
    final ExpandableView toggler;

    CollapseRunnable(ExpandableView toggler) {
        this.toggler = toggler;
    }

    @Override
    public final void run() {
        ExpandableView toggle = this.toggler;
        ValueAnimator collapseLayout = ValueAnimator.ofObject(
                new MarginEvaluator(toggle.view), 0, -toggle.view.getMeasuredHeight());
        collapseLayout.addListener(new CollapseEndListener(toggle));
        collapseLayout.start();
    }
}
