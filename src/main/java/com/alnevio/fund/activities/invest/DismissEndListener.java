/*
 * Runs the second stage of the guide dialog's fade-out. When the first fade ends, it fades the
 * cancel image from opaque to transparent over 200 ms and attaches a DismissDoneListener to the
 * end of that fade.
 */
package com.alnevio.fund.activities.invest;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alnevio.fund.R;

final class DismissEndListener implements Animation.AnimationListener {

    final DismissListener owner;

    DismissEndListener(DismissListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation finished) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0f);
        animation.setDuration(200);
        // The fill settings keep the image at zero alpha after the animation instead of letting it
        // return to full opacity.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new DismissDoneListener(this));
        this.owner.dialog.contentView.findViewById(R.id.ImageView_Dialog_Cancel).startAnimation(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

}
