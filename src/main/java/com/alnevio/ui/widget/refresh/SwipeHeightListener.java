/*
 * Animator update callback that, on every frame, resizes a container to match how far another view
 * has been translated vertically.
 */
package com.alnevio.ui.widget.refresh;

import android.support.v4.view.ViewPropertyAnimatorUpdateListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class SwipeHeightListener implements ViewPropertyAnimatorUpdateListener {
    final SwipeRefreshLayout refreshLayout;
    final View view;
    final FrameLayout container;

    SwipeHeightListener(SwipeRefreshLayout refreshLayout, View view, FrameLayout container) {
        this.refreshLayout = refreshLayout;
        this.view = view;
        this.container = container;
    }

    public final void onAnimationUpdate(View animatedView) {
        // keeps the container's height in step with the animated view
        float height = this.view.getTranslationY();
        ViewGroup.LayoutParams params = this.container.getLayoutParams();
        // The float translation is truncated, so 47.9 px becomes a height of 47.
        params.height = (int)height;
        // Editing the params object in place does not relayout by itself, so requestLayout is
        // needed for the new height to show.
        this.container.requestLayout();
    }
}
