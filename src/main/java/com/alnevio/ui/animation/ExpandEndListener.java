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

    public final void onAnimationEnd(Animator animation) {
        // Visibility is restored only on end, so the margin change is not seen until then.
        toggler.view.setVisibility(View.VISIBLE);
    }
}
