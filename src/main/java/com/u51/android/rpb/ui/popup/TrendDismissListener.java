/*
 * At the end of the trend popup's collapse animation, restores the content view's vertical offset
 * to 0 and then dismisses the window, so a later show starts from the resting position.
 */
package com.u51.android.rpb.ui.popup;

import android.animation.Animator;
import android.view.View;

import com.alnevio.ui.animation.SimpleAnimatorListener;

final class TrendDismissListener extends SimpleAnimatorListener
{

    TrendDismissListener(LineTrendPopup linetrendpopup, View view1)
    {
        super();
        popup = linetrendpopup;
        view = view1;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        view.setTranslationY(0.0F);
        popup.dismissPopup();
    }

    final LineTrendPopup popup;
    final View view;
}
