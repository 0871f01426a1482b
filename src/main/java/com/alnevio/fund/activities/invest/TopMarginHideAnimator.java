/*
 * Performs the same per-frame top-margin update as TopMarginAnimator. When the animated value
 * reaches exactly -22 dp, it resets the margin to 0 and sets rpbEranView to GONE.
 */
package com.alnevio.fund.activities.invest;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alnevio.fund.util.AppUtils;

final class TopMarginHideAnimator implements ValueAnimator.AnimatorUpdateListener {

    TopMarginHideAnimator(InvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.rpbEranView
                .getLayoutParams();
        int value = (Integer) animation.getAnimatedValue();
        layoutParams.topMargin = AppUtils.dpToPx((Context) fragment.getActivity(),
                value);
        fragment.rpbEranView.setLayoutParams(layoutParams);
        // The match is exact, so the view is hidden only when -22 is one of the delivered values,
        // such as the last value of an int animator ending at -22.
        if (value == -22) {
            layoutParams.topMargin = AppUtils.dpToPx(
                    (Context) fragment.getActivity(), 0);
            fragment.rpbEranView.setLayoutParams(layoutParams);
            fragment.rpbEranView.setVisibility(View.GONE);
        }
    }

    final InvestFragment fragment;
}
