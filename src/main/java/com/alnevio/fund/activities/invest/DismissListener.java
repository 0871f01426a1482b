package com.alnevio.fund.activities.invest;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alnevio.fund.R;

/**
 * First stage of the fade-out: once the pager and indicator are out, the line fades, and
 * DismissEndListener then fades the cancel icon.
 */
final class DismissListener implements Animation.AnimationListener {

    final InvestGuideDialog dialog;

    DismissListener(InvestGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animation finished) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new DismissEndListener(this));
        this.dialog.contentView.findViewById(R.id.ImageView_Dialog_Line).startAnimation(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

}
