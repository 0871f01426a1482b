/*
 * When the trend popup's expand animation ends on its first show, clears firstShow and starts the
 * chart animation; later expansions leave the chart as it is.
 */
package com.u51.android.rpb.ui.popup;

import android.animation.Animator;

import com.alnevio.ui.animation.SimpleAnimatorListener;

final class TrendShowListener extends SimpleAnimatorListener
{

    TrendShowListener(LineTrendPopup linetrendpopup)
    {
        super();
        popup = linetrendpopup;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        if (popup.firstShow)
        {
            popup.firstShow = false;
            popup.chartView.startAnimation();
        }
    }

    final LineTrendPopup popup;
}
