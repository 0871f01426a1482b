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
		// The tag is read but not otherwise used in this method.
		String tag = holder.view.tag;
		Logger.verbose();
		// Delegates the end of the slide animation to the view held by the slide line info.
		holder.view.onSlideAnimationEnd();
	}
}
