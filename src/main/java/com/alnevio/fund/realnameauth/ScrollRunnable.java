/*
 * Scrolls the form to its bottom and then puts focus on the name input; ViewLayoutListener posts
 * it once after the first layout.
 */
package com.alnevio.fund.realnameauth;

import android.view.View;

final class ScrollRunnable implements Runnable {

    final ViewLayoutListener parent;

    ScrollRunnable(ViewLayoutListener layoutListener) {
        parent = layoutListener;
    }

    @Override
    public final void run() {
        parent.view.scrollView.fullScroll(View.FOCUS_DOWN);
        parent.view.realNameInput.requestFocus();
    }
}
