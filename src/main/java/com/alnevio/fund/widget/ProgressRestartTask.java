/*
 * Restarts an AnnulusColorProgressView's display from zero toward a new target. It clears the
 * sweep and alpha state and creates or reuses the interpolator, Transformation and AlphaAnimation.
 * It then configures an endlessly repeating one-second fade and posts an invalidate so the view
 * can draw from this state.
 */
package com.alnevio.fund.widget;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 执行进度显示任务
 */
final class ProgressRestartTask implements Runnable {
	
	final int progress;
	final AnnulusColorProgressView view;
	
	ProgressRestartTask(AnnulusColorProgressView view, int progress) {
		this.view = view;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		view.sweepProgress = 0;
		// Negative progress becomes a target of 0; for example -5 gives 0, and 80 stays 80.
		if (progress < 0) {
			view.targetSweep = 0;
		} else {
			view.targetSweep = progress;
		}
		view.lastAlpha = 0;
		view.displayProgress = 0;
		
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
		
		if (view.alphaAnimation == null) {
			view.alphaAnimation = new AlphaAnimation(1, 0);
		}
		else {
			view.alphaAnimation.reset();
		}
		
		view.alphaAnimation.setRepeatMode(Animation.RESTART);
		view.alphaAnimation.setRepeatCount(Animation.INFINITE);
		view.alphaAnimation.setDuration(1000L);
		view.alphaAnimation.setInterpolator(view.interpolator);
		// Timing starts at the first frame the animation is given after this call, not at the
		// current time.
		view.alphaAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
		// postInvalidate may be called from any thread, so the task does not need to run on the UI
		// thread.
		view.postInvalidate();
	}
}
