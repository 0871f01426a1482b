/*
 * Restarts a ZhimaProgressView from zero toward a new target. It resets the progress, alpha and
 * display fields, then creates or reuses the interpolator, Transformation and AlphaAnimation. It
 * configures an endlessly repeating one-second fade from 1 to 0 and posts an invalidate so drawing
 * can begin.
 */
package com.alnevio.fund.widget;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Zhima进度条开始运行
 */
final class ZhimaProgressStarter implements Runnable {
	
	final float progress;
	final ZhimaProgressView view;
	
	ZhimaProgressStarter(ZhimaProgressView view, float progress) {
		this.view = view;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		view.progress = 0f;
		// Negative progress becomes a target of 0f; for example -2.5f gives 0f, and 40f stays 40f.
		if (progress < 0) {
			view.targetProgress = 0f;
		} else {
			view.targetProgress = progress;
		}
		
		view.lastAlpha = 0f;
		view.displayValue = 350.0;
		
		// 执行渐隐动画
		if (view.interpolator == null) {
			view.interpolator = new AccelerateDecelerateInterpolator();
		}
		
		if (view.transformation == null) {
			view.transformation = new Transformation();
		}
		else {
			// Reused objects are cleared or reset, so repeated runs do not allocate new instances.
			view.transformation.clear();
		}
		
		if (view.fadeAnimation == null) {
			view.fadeAnimation = new AlphaAnimation(1, 0);
		}
		else {
			view.fadeAnimation.reset();
		}
		
		view.fadeAnimation.setRepeatMode(Animation.RESTART);
		view.fadeAnimation.setRepeatCount(Animation.INFINITE);
		view.fadeAnimation.setDuration(1000L);
		view.fadeAnimation.setInterpolator(view.interpolator);
		// Timing starts at the first frame the animation is given after this call.
		view.fadeAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
		// postInvalidate may be called from any thread, so the task does not need to run on the UI
		// thread.
		view.postInvalidate();
	}
}
