package com.alnevio.ui.widget;

import android.view.animation.Animation;

/**
 * When a fling or bounce-back of the ruler ends, snaps it to the nearest tick.
 */
final class SlideAnimationListener implements Animation.AnimationListener {

    final SlideLineView.SlideAnimation animation;
    final SlideLineView view;

    SlideAnimationListener(SlideLineView.SlideAnimation animation, SlideLineView view) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.settle();
    }
}
