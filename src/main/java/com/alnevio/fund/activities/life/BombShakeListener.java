/*
 * Jitters the bomb view on every animator frame by giving it a new random offset scaled to the
 * view's own size.
 */
package com.alnevio.fund.activities.life;

import android.animation.ValueAnimator;

import java.util.Random;

/**
 * 炸弹视图的抖动动画更新监听
 *
 */
final class BombShakeListener implements ValueAnimator.AnimatorUpdateListener {
    Random random;
    final SocialBombActivity activity;

    BombShakeListener(SocialBombActivity activity) {
        this.activity = activity;
        this.random = new Random();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // nextFloat() - 0.5 lies in [-0.5, 0.5), so each axis moves by up to 0.25% of the size
        // either way; a view 400 px wide shifts by less than 1 px.
        activity.bombView.setTranslationX((random.nextFloat() - 0.5F) * activity.bombView.getWidth() * 0.005F);
        activity.bombView.setTranslationY((random.nextFloat() - 0.5F) * activity.bombView.getHeight() * 0.005F);
    }
}
