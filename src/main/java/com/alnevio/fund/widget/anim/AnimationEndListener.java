package com.alnevio.fund.widget.anim;

import android.view.animation.Animation;

/**
 * 只关心动画结束的监听器，开始和重复为空实现
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
