package com.alnevio.fund.activities.invest;

import android.view.animation.Animation;

/**
 * Last stage of the fade-out: marks the dialog as dismissing so that dismiss() really closes it.
 */
final class DismissDoneListener implements Animation.AnimationListener {

    final DismissEndListener owner;

    DismissDoneListener(DismissEndListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation finished) {
        this.owner.owner.dialog.dismissing = true;
        this.owner.owner.dialog.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

}
