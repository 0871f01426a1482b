/*
 * Scrolls the detail screen's root view to its top; the detail load callback posts one instance to
 * every new card and to the root view.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

final class ScrollToTopRunnable implements Runnable {

    final DetailLoadCallback callback;

    ScrollToTopRunnable(DetailLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.rootView.fullScroll(View.FOCUS_UP);
    }

}
