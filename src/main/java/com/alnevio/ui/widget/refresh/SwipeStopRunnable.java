/*
 * Deferred task that ends the refresh by calling finishRefresh on the layout it holds.
 */
package com.alnevio.ui.widget.refresh;

final class SwipeStopRunnable implements Runnable {
    final SwipeRefreshLayout layout;

    SwipeStopRunnable(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public final void run() {
        layout.finishRefresh();
    }
}
