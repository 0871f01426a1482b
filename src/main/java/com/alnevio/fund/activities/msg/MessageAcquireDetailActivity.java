/*
 * Shows one notice in full. onCreate takes the notice id from the intent extras, or from saved
 * state when there are no extras, then posts a DetailLoadRunnable that starts NoticeDetailTask.
 * The task opens a progress dialog, calls NoticeApi in the background with user id, token and
 * notice id, then closes the dialog and either fills the title, time and content views or shows a
 * toast. onSaveInstanceState writes the id back under the same key, so a recreated activity can
 * load it again.
 */
package com.alnevio.fund.activities.msg;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.NoticeApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.msg.NoticeInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.TimeUtils;
import com.alnevio.fund.util.UiHelper;

public class MessageAcquireDetailActivity extends UserInfoActivity {

	/**
	 * 消息id
	 */
	String noticeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_message_detail);

		super.setTitle("消息详情");

		Bundle bundle = getIntent().getExtras();
		// Saved state is read only when the intent has no extras at all; extras that lack the key
		// still leave noticeId null.
		if (bundle == null && savedInstanceState != null) {
			bundle = savedInstanceState;
		}

		if (bundle != null) {
			noticeId = bundle.getString("notice_autoid");
		}

		// finish() does not return from onCreate, so the load below is still posted when the id is
		// empty.
		if (StringUtils.isEmpty(noticeId)) {

			// 消息id为空，退出
			finish();
		}

		// 获取数据
		runOnUiThread(new DetailLoadRunnable(this));

		return;
	}

	/**
	 * 保存消息id，用于恢复
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only a non-empty id is saved, so an activity restored without extras and with no saved
		// id ends up with a null noticeId.
		if (!StringUtils.isEmpty(noticeId)) {
			outState.putSerializable("notice_autoid", noticeId);
		}
	}

	/**
	 * 消息详情的数据加载异步接口
	 */
	final class NoticeDetailTask extends AsyncTask {

		/**
		 * 进度条
		 */
		Dialog progressDialog;

		@Override
		protected final Object doInBackground(Object... params) {

			// The arguments are the user id, token and notice id given to execute in
			// DetailLoadRunnable.
			String[] args = (String[]) params;

			return NoticeApi.getNoticeDetail(args[0], args[1], args[2]);
		}

		@Override
		protected final void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);

			// Closes the dialog opened in onPreExecute, on every outcome.
			UiHelper.dismissDialog(progressDialog);

			// A null response is shown as a network error; code "0" means success and carries a
			// NoticeInfo; any other code shows the server's message.
			if (response == null) {

				// 网络异常
				UiHelper.showToast(MessageAcquireDetailActivity.this, true, R.string.rp_network_error);
			} else if ("0".equals(response.getCode())) {

				NoticeInfo info = (NoticeInfo) response.getData();

				TextView titleText = (TextView) findViewById(R.id.TextView_Msg_Title);
				TextView timeText = (TextView) findViewById(R.id.TextView_Msg_Time);
				TextView desText = (TextView) findViewById(R.id.TextView_Msg_Des);

				titleText.setText(info.getTitle());

				// The formatted time may be null, so it is turned into an empty string before it
				// is shown.
				timeText.setText(StringUtils.nullToEmpty(TimeUtils.formatTime(info.getTime())));

				desText.setText(info.getContent());
			} else {

				// 其他异常
				UiHelper.showToast(MessageAcquireDetailActivity.this, true, response.getMsg());

				return;
			}

			return;
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			// Kept in the field so onPostExecute can dismiss it.
			progressDialog = UiHelper.showProgressDialog(MessageAcquireDetailActivity.this, "", "正在获取数据，请稍后...");
		}
	}

}
