/*
 * Animator update listener that, on each frame, sets the top margin of the fragment's rpbEranView
 * to the animator's current value in dp, converted to pixels through the fragment's activity.
 */
package com.alnevio.fund.activities.invest;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.LinearLayout;

import com.alnevio.fund.util.AppUtils;

final class TopMarginAnimator implements ValueAnimator.AnimatorUpdateListener {

    TopMarginAnimator(InvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.rpbEranView
                .getLayoutParams();
        // The animator must produce Integer values, so an animated value of 10 becomes dpToPx(10)
        // pixels; any other value type fails this cast.
        int value = (Integer) valueAnimator.getAnimatedValue();
        layoutParams.topMargin = AppUtils.dpToPx((Context) fragment.getActivity(),
                value);
        // The params are set again so that the margin change leads to a new layout pass.
        fragment.rpbEranView.setLayoutParams(layoutParams);
    }

    final InvestFragment fragment;
}
