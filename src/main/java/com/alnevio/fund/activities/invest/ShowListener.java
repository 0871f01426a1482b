package com.alnevio.fund.activities.invest;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alnevio.fund.R;

/**
 * First stage of the fade-in: once the cancel icon is in, the line fades in, and ShowEndListener
 * then reveals the pager and indicator.
 */
final class ShowListener implements Animation.AnimationListener {

    final InvestGuideDialog dialog;

    ShowListener(InvestGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animation finished) {
        View line = this.dialog.contentView.findViewById(R.id.ImageView_Dialog_Line);
        line.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new ShowEndListener(this));
        line.startAnimation(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.dialog.contentView.findViewById(R.id.ImageView_Dialog_Cancel).setVisibility(View.VISIBLE);
    }

}
