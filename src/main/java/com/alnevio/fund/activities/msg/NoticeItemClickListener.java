/*
 * Handles a tap on a notice row. It always records the RP076 event, and only when the row's notice
 * URL is non-empty opens CommH5Activity with that URL built through HttpHelper, plus a title,
 * share title and description taken from the same notice. Rows without a URL do nothing beyond the
 * tracking.
 */
package com.alnevio.fund.activities.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {

	final MessageCenterActivity activity;

	NoticeItemClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		activity.trackEvent("RP076");

		// item被点击的点击事件
		NoticeResultInfo.NoticesEntity item = (NoticeResultInfo.NoticesEntity) adapterView.getAdapter().getItem(position);
		// getItem returns null when the position is out of range, and that case is skipped as
		// well.
		if (item != null && !StringUtils.isEmpty(item.getNoticeurl())) {
			Intent intent = new Intent();
			intent.setClass(activity.context, CommH5Activity.class);
			intent.putExtra("key_url", HttpHelper.buildUrl(item.getNoticeurl(), null));
			intent.putExtra("title", item.getTitle());

			// 分享的相关信息
			intent.putExtra("share_title", item.getTitle());
			intent.putExtra("back_key_finish", 2);
			intent.putExtra("des", item.getContent());
			intent.putExtra("flagShare", true);
			activity.startActivity(intent);
		}
		return;
	}
}
