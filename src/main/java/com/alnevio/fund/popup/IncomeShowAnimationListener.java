/*
 * After the top panel's slide-in ends, starts the chart animation only if firstShow is still set,
 * and clears the flag so later shows skip the animation.
 */
package com.alnevio.fund.popup;

import android.view.animation.Animation;

import com.alnevio.fund.widget.anim.AnimationEndListener;

final class IncomeShowAnimationListener extends AnimationEndListener {

    final IncomeGraphicPopup popup;

    IncomeShowAnimationListener(IncomeGraphicPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (popup.firstShow) {
            popup.firstShow = false;
            popup.chartView.startAnimation();
        }
    }
}
