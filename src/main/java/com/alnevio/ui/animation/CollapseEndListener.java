/*
 * Hides the view with GONE once the collapse animation ends, so it stops taking layout space after
 * sliding up.
 */
package com.alnevio.ui.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Collapse 监听器
 */
final class CollapseEndListener extends SimpleAnimatorListener {
    final ExpandableView toggler;

    CollapseEndListener(ExpandableView toggler) {
        this.toggler = toggler;
    }

    public final void onAnimationEnd(Animator animation) {
        toggler.view.setVisibility(View.GONE);
    }
}
