package com.alnevio.ui.widget.refresh;

/**
 * Callbacks of SwipeRefreshLayout: onRefresh for a pull down, onLoadMore for a pull up at the end
 * of the content.
 */
public abstract class RefreshListener {

    public abstract void onRefresh();

    public void onLoadMore(SwipeRefreshLayout layout) {
    }
}
