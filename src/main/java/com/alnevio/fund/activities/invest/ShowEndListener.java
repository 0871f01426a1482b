/*
 * Runs the last stage of the guide dialog's staged show. When the earlier fade ends, it clears the
 * showing flag and starts a 200 ms fade-in on the pager and container. It then clears the
 * container's animation and shows the container only if it has more than one child.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class ShowEndListener implements Animation.AnimationListener {

    final ShowListener owner;

    ShowEndListener(ShowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation finished) {
        this.owner.dialog.showing = false;

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        this.owner.dialog.pager.startAnimation(animation);
        this.owner.dialog.container.startAnimation(animation);
        // Clearing the animation right after starting it stops the container's fade, so the
        // container appears at once while the pager keeps fading.
        this.owner.dialog.container.clearAnimation();

        // With one child or none, the container stays invisible; with two or more, it becomes
        // visible.
        if (this.owner.dialog.container.getChildCount() > 1) {
            this.owner.dialog.container.setVisibility(View.VISIBLE);
        } else {
            this.owner.dialog.container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

}
