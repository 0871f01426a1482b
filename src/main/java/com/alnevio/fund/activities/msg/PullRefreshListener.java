/*
 * Turns pull gestures into requests for the center activity: pulling down sends the first row's
 * time with direction "0", pulling up sends the last row's time with direction "1". With no rows,
 * both fall back to the current time with direction "0". Because the adapter sorts by ascending
 * time, the first row holds the earliest notice.
 */
package com.alnevio.fund.activities.msg;

import android.widget.ListView;

import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final MessageCenterActivity activity;

	PullRefreshListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {

		// getItem returns null on an empty adapter, which selects the fallback.
		NoticeResultInfo.NoticesEntity item = (NoticeResultInfo.NoticesEntity) activity.adapter.getItem(0);

		if (item != null) {

			// 用第一条消息的时间戳请求
			activity.loadNotices("0", item.getTime());
		} else {

			// 没有消息时用当前时间请求
			activity.loadNotices("0", System.currentTimeMillis());
		}
		return;
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {

		// With an empty adapter the index is -1, but getItem returns null because getCount is
		// zero, so the fallback runs.
		NoticeResultInfo.NoticesEntity item = (NoticeResultInfo.NoticesEntity) activity.adapter.getItem(activity.adapter.getCount() - 1);

		if (item != null) {

			// 用最后一条消息的时间戳请求
			activity.loadNotices("1", item.getTime());
		} else {

			// 没有消息时用当前时间请求
			activity.loadNotices("0", System.currentTimeMillis());
		}
	}
}
