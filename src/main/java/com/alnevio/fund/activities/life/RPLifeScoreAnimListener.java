/*
 * Stores each animated value as the fragment's startColor, replacing 0 with the first gradient's
 * first color. It only updates state; the progress listener repaints using it.
 */
package com.alnevio.fund.activities.life;

import android.animation.ValueAnimator;

final class RPLifeScoreAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final RPLifeFragment fragment;

    RPLifeScoreAnimListener(RPLifeFragment rplifefragment) {
        fragment = rplifefragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        fragment.startColor = ((Integer)valueanimator.getAnimatedValue()).intValue();
        if (fragment.startColor == 0) {
            fragment.startColor = fragment.gradientColors[0][0];
        }
    }
}
