/*
 * Builds 400 ms animators that slide a view vertically by its measured height through its Y
 * translation: collapse moves it from 0 to minus that height, and expand moves it back to 0. The
 * caller has to start them, and the view keeps its layout space throughout.
 */
package com.alnevio.ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 用于执行Translation动画的构造器
 *
 */
public final class SlideAnimatorFactory {
    View view;

    public SlideAnimatorFactory(View target) {
        this.view = target;
    }

    /**
     * 创建收缩动画
     */
    public final Animator createCollapseAnimator() {
        ValueAnimator animator = ValueAnimator.ofObject(new TranslationEvaluator(view), 0, -view.getMeasuredHeight());
        animator.setDuration(400);
        return animator;
    }

    /**
     * 创建展开动画
     */
    public final Animator createExpandAnimator() {
        ValueAnimator animator = ValueAnimator.ofObject(new TranslationEvaluator(view), -view.getMeasuredHeight(), 0);
        animator.setDuration(400);
        return animator;
    }
}
