/*
 * Animation listener for switching the fragment's pages. Page two becomes visible as soon as the
 * animation starts, and page one leaves the layout only when it ends, so both are visible during
 * the transition.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.view.animation.Animation;

final class InvestFragmentAnimListener implements Animation.AnimationListener {
    final InvestFragment fragment;

    InvestFragmentAnimListener(InvestFragment fragment) {
		this.fragment = fragment;
	}

    @Override
	public final void onAnimationStart(Animation animation) {

		fragment.pageTwoView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

		fragment.pageOneView.setVisibility(View.GONE);
	}
}
