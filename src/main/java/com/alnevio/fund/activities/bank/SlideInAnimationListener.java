package com.alnevio.fund.activities.bank;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alnevio.fund.R;

/**
 * The close icon stays hidden while the bank list slides in and fades in once it has landed.
 */
final class SlideInAnimationListener implements Animation.AnimationListener {

    final BankSupportDialog dialog;

    SlideInAnimationListener(BankSupportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        dialog.findViewById(R.id.ImageView_Bank_Dialog_Close).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View closeView = dialog.findViewById(R.id.ImageView_Bank_Dialog_Close);
        closeView.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(200);
        closeView.startAnimation(fadeIn);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
