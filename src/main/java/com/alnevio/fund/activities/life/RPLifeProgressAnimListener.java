/*
 * On each animation frame, repaints the fragment's header gradient from startColor to the animated
 * end color. A frame value of 0, which as an ARGB int is fully transparent, is replaced by the
 * first gradient's second color.
 */
package com.alnevio.fund.activities.life;

import android.animation.ValueAnimator;

final class RPLifeProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final RPLifeFragment fragment;

    RPLifeProgressAnimListener(RPLifeFragment rplifefragment) {
        fragment = rplifefragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        int j = ((Integer)valueanimator.getAnimatedValue()).intValue();
        int i = j;
        if (j == 0) {
            i = fragment.gradientColors[0][1];
        }
        fragment.setHeadBackground(fragment.startColor, i);
    }
}
