package com.alnevio.fund.activities.life;

import android.animation.ValueAnimator;

/**
 * Stores the animated score on the fragment for the progress listener to read.
 */
final class RPLifeScoreAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final RPLifeFragment fragment;

    RPLifeScoreAnimListener(RPLifeFragment rplifefragment) {
        fragment = rplifefragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        fragment.firstAnimatedValue = ((Integer)valueanimator.getAnimatedValue()).intValue();
        // A value of 0 is replaced by the first animation value, so the display never starts from
        // zero.
        if (fragment.firstAnimatedValue == 0) {
            fragment.firstAnimatedValue = fragment.animationValues[0][0];
        }
    }
}
