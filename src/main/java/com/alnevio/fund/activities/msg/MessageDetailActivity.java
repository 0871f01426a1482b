/*
 * Shows one notice, received as a serializable extra under "notice_info", as a title, formatted
 * time and body. The notice is taken from the intent extras and, only when those are absent, from
 * saved state. The activity finishes at once if no notice is found. The notice is written back on
 * save under the same key.
 */
package com.alnevio.fund.activities.msg;

import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.data.model.msg.NoticeInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.TimeUtils;
import com.alnevio.fund.widget.TitleLayout;

public class MessageDetailActivity extends UserInfoActivity {

	private NoticeInfo notice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail_layout);

		Bundle tBundle = getIntent().getExtras();
		// Saved state is consulted only when the intent has no extras at all; if extras exist
		// without the key, notice stays null.
		if (tBundle == null && savedInstanceState != null) {
			tBundle = savedInstanceState;
		}
		if (tBundle != null) {
			notice = (NoticeInfo) tBundle.getSerializable("notice_info");
		}

		// Finishing and returning before any view lookup means a missing notice never reaches the
		// setText calls below.
		if (notice == null) {
			finish();
			return;
		}

		TitleLayout tTitleLayout = (TitleLayout) findViewById(R.id.title_layout);
		tTitleLayout.setCenterText("消息详情");
		tTitleLayout.setLeftIcon(R.drawable.selector_back);
		tTitleLayout.getLeftLayout().setOnClickListener(new MessageDetailBackListener(this));
		
		TextView titleView = (TextView) findViewById(R.id.message_detail_title);
		TextView timeView = (TextView) findViewById(R.id.message_detail_time);
		TextView contentView = (TextView) findViewById(R.id.message_detail_content);
		
		titleView.setText(notice.getTitle());
		// nullToEmpty makes a null result from formatTime show as empty text.
		timeView.setText(StringUtils.nullToEmpty(TimeUtils.formatTime(notice.getTime())));
		contentView.setText(notice.getContent());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key that onCreate reads.
		if (notice != null) {
			outState.putSerializable("notice_info", notice);
		}
	}
}
