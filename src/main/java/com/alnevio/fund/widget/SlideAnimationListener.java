/*
 * Animation listener for an InvestSlideLineView. It acts only when the animation ends, calling
 * settleOffset on the view; start and repeat events are ignored.
 */
package com.alnevio.fund.widget;

import android.view.animation.Animation;

import com.alnevio.fund.util.Logger;

final class SlideAnimationListener implements Animation.AnimationListener {
	
	final InvestSlideLineView.SlideLineInfo holder;
	final InvestSlideLineView view;

	SlideAnimationListener(InvestSlideLineView.SlideLineInfo holder, InvestSlideLineView view) {
		this.holder = holder;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		String tag = view.tag;
		Logger.verbose();
		// Once the slide animation ends the view snaps to the nearest tick.
		view.settleOffset();
	}
}
