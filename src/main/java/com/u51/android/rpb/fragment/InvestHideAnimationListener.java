/*
 * Animator listener for the fragment's guide view. When the hide animation ends, it puts the
 * view's horizontal offset back to 0 and its opacity back to full, then sets it to View.GONE (8)
 * so it takes no space.
 */
package com.u51.android.rpb.fragment;

import android.animation.Animator;

import com.alnevio.ui.animation.SimpleAnimatorListener;

final class InvestHideAnimationListener extends SimpleAnimatorListener
{

    InvestHideAnimationListener(InvestFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        String tag = InvestFragment.TAG;
        // Reset the guide view so it can be shown again later
        fragment.guideView.setTranslationX(0.0F);
        fragment.guideView.setAlpha(1.0F);
        fragment.guideView.setVisibility(8);
    }

    final InvestFragment fragment;
}
