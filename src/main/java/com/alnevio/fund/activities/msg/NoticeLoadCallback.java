/*
 * Receives each notice list that NoticeTask fetches for the center activity. It stores the result
 * on the activity, allows pulling in both directions, ends the refresh animation, zeroes the
 * new-count and passes the list to the adapter. For direction "0" results that grew the list, it
 * selects the row at index delta, the number of rows added.
 */
package com.alnevio.fund.activities.msg;

import android.widget.ListView;

import com.alnevio.fund.api.notice.NoticeTask;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

final class NoticeLoadCallback extends NoticeTask.NoticeListener {

	final MessageCenterActivity activity;

	NoticeLoadCallback(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onNoticesChanged(NoticeResultInfo noticeResult) {
		super.onNoticesChanged(noticeResult);

		activity.noticeResult = noticeResult;

		// After the first result arrives the list can be pulled from both ends.
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		activity.listView.onRefreshComplete();

		if (noticeResult != null) {

			// 将新消息数量全部置零
			noticeResult.setNewCount(0);

			// Counted before updateNotices replaces the adapter's list, so delta compares the old
			// row count with the size of the new result.
			int oldSize = activity.adapter.getCount();

			List<NoticeResultInfo.NoticesEntity> list = noticeResult.getNotices();
			int newSize = list != null ? list.size() : 0;

			// 消息增量
			int delta = newSize - oldSize;

			if (activity.adapter.getCount() > 0) {

				// 更新消息内容
				activity.adapter.updateNotices(noticeResult);
			} else {

				// 更新消息内容
				activity.adapter.updateNotices(noticeResult);
				// The adapter is set on the list again only when it held no rows before the
				// update.
				activity.listView.setAdapter(activity.adapter);
			}

			// 本次数据加载完毕
			if ("0".equals(noticeResult.getDirectionFlag()) && delta > 0) {
				ListView realList = activity.listView.getRefreshableView();

				// 显示在新增消息列表中的最上面一条
				realList.setSelection(delta);
			}
		}
	}
}
