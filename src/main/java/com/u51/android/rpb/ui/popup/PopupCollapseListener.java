/*
 * Ends the fund filter popup's collapse animation by dismissing the window and then restoring the
 * content view's vertical offset to 0, so the next expand animation starts from its resting
 * position.
 */
package com.u51.android.rpb.ui.popup;

import android.animation.Animator;
import android.view.View;

import com.alnevio.ui.animation.SimpleAnimatorListener;

final class PopupCollapseListener extends SimpleAnimatorListener
{

    PopupCollapseListener(FundFilterPopup fundfilterpopup, View view1)
    {
        super();
        popup = fundfilterpopup;
        view = view1;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        popup.dismissPopup();
        view.setTranslationY(0.0F);
    }

    final FundFilterPopup popup;
    final View view;
}
