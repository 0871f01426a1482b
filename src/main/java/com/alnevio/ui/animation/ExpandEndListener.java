package com.alnevio.ui.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Expand 监听器
 */
final class ExpandEndListener extends SimpleAnimatorListener {
    final ExpandableView toggler;

    ExpandEndListener(ExpandableView toggler) {
        this.toggler = toggler;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        toggler.view.setVisibility(View.VISIBLE);
    }

    public final void onAnimationEnd(Animator animation) {
        // Visibility is set on start so the margin change is seen; it is kept visible on end.
        toggler.view.setVisibility(View.VISIBLE);
    }
}
