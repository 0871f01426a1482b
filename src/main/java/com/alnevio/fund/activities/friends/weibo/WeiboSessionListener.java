package com.alnevio.fund.activities.friends.weibo;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher.EventListener;

/**
 * A connection event reloads the list through the pull-to-refresh view, unless a reload runs.
 */
final class WeiboSessionListener implements EventListener {

    final WeiboDescOrderFragment fragment;

    WeiboSessionListener(WeiboDescOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(int eventType, Bundle extras, Object payload) {
        if (!fragment.refreshing && fragment.listView != null) {
            fragment.listView.setRefreshing(true);
        }
    }
}
