/*
 * Turns a pull-to-refresh gesture into a request for more messages. Each pull gets a new
 * MessageRefreshCallback, which later updates the list and clears the refresh indicator.
 */
package com.u51.android.rpb.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MessageCenterActivity activity;

    RefreshListener(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public final void onRefresh() {
        activity.presenter.loadMoreMessages(new MessageRefreshCallback(this));
    }
}
