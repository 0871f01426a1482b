/*
 * When the filter popup's slide-out animation ends, calls superDismiss so the window is actually
 * removed. The overridden dismiss only animates.
 */
package com.alnevio.fund.popup;

import android.view.animation.Animation;

import com.alnevio.fund.widget.anim.AnimationEndListener;

final class FundFlowDismissListener extends AnimationEndListener {

    final FundFlowFilterPopup popup;

    FundFlowDismissListener(FundFlowFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        popup.superDismiss();
    }
}
