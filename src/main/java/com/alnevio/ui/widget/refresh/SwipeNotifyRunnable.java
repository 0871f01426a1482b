/*
 * Deferred callback that resets the layout's header and then tells its listener to refresh, doing
 * nothing unless a listener is set and the layout is still refreshing when it runs.
 */
package com.alnevio.ui.widget.refresh;

final class SwipeNotifyRunnable implements Runnable {
    final SwipeRefreshLayout layout;

    SwipeNotifyRunnable(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public final void run() {
        if(this.layout.listener != null) {
            if(this.layout.refreshing) {
                SwipeRefreshLayout.resetHeader(this.layout);
                this.layout.listener.onRefresh();
            }
        }
    }
}
