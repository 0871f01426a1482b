/*
 * On the scroll view's first global layout, unregisters itself so it runs only once, then posts
 * ScrollRunnable to run after that layout pass.
 */
package com.alnevio.fund.realnameauth;

import android.view.ViewTreeObserver;

final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RealNameView view;

    ViewLayoutListener(RealNameView v) {
        view = v;
    }

    @Override
    public final void onGlobalLayout() {
        view.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.scrollView.post(new ScrollRunnable(this));
    }
}
