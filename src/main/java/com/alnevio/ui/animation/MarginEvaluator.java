/*
 * Interpolates an integer and writes it as the view's top margin on every frame, keeping the other
 * three margins as they are. The view's layout params must be MarginLayoutParams, or the cast
 * fails.
 */
package com.alnevio.ui.animation;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 与 Margin 有关的动画控制器
 */
public final class MarginEvaluator extends IntEvaluator {

    private View view;

    public MarginEvaluator(View view) {
        this.view = view;
    }

    @Override
    public final Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // For example, from 0 to -200 at fraction 0.25 this gives -50.
        int num = super.evaluate(fraction, startValue, endValue);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, num, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
        return num;
    }

}
