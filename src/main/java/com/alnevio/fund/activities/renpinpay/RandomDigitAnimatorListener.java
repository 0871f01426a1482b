/*
 * Animation update listener that writes a changing four-digit placeholder into the fragment's
 * contacts amount view on every frame.
 */
package com.alnevio.fund.activities.renpinpay;

import android.animation.ValueAnimator;

import java.util.Random;

final class RandomDigitAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final RenPinPayFragment fragment;

    RandomDigitAnimatorListener(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        int animatedValue = ((Integer)animation.getAnimatedValue()).intValue();
        // Seeding with the animated value makes the same frame value always produce the same four
        // digits.
        Random random = new Random((long)animatedValue);
        // nextInt(9) returns 0 to 8, so the digit 9 never appears; Math.round on an int leaves it
        // unchanged.
        int digit1 = Math.round(random.nextInt(9));
        int digit2 = Math.round(random.nextInt(9));
        int digit3 = Math.round(random.nextInt(9));
        int digit4 = Math.round(random.nextInt(9));
        String digits = String.valueOf(digit1) + String.valueOf(digit2) + String.valueOf(digit3) + String.valueOf(digit4);
        // Frames can still arrive after the fragment detaches, so the text is only set while it
        // has an activity.
        if (fragment.getActivity() != null) {
           fragment.mTvUploadContactsAmount.setText(digits);
        }
    }
}
