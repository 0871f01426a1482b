/*
 * Interpolates a float between the start and end values, applies it as the view's Y translation on
 * every frame, and returns it to the animator.
 */
package com.alnevio.ui.animation;

import android.animation.FloatEvaluator;
import android.view.View;

/**
 * 与 Translation 有关的动画控制器
 */
public final class TranslationEvaluator extends FloatEvaluator {

    private View view;

    public TranslationEvaluator(View view) {
        this.view = view;
    }

    @Override
    public final Float evaluate(float fraction, Number startValue, Number endValue) {
        // For example, start -300, end 0 and fraction 0.5 give -150.
        float num = super.evaluate(fraction, startValue, endValue);
        view.setTranslationY(num);
        return num;
    }

}
