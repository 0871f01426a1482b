/*
 * Writes each animated integer to the fragment's score view as decimal text, for example 612
 * becomes "612", so the shown score counts along with the animation.
 */
package com.alnevio.fund.activities.life;

import android.animation.ValueAnimator;

final class RPLifeTextAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final RPLifeFragment fragment;

    RPLifeTextAnimListener(RPLifeFragment rplifefragment) {
        fragment = rplifefragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        int value = ((Integer)valueanimator.getAnimatedValue()).intValue();
        fragment.scoreView.setText(String.valueOf(value));
    }
}
