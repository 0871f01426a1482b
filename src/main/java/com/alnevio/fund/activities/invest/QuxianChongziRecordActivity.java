/*
 * Paged list of recharge or withdrawal records, chosen by the recordType extra: 2 shows
 * withdrawals, and any other value is treated as recharges. loadRecords starts a RecordLoadTask
 * for the current page, using the session's user id and token. On success the task appends the
 * records to RecordAdapter. A full page of 30 advances page and enables pulling from the end,
 * while a short page sets noMoreData and disables pulling. On a network or server error pulling
 * stays enabled and page is not advanced.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.ChongziQuxianRecordInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值取现记录
 */
public class QuxianChongziRecordActivity extends UserInfoActivity implements
		View.OnClickListener {

	private PullToRefreshListView listView;

	private RecordAdapter adapter;

	/**
	 * 记录是否处于处理中状态（取现为2，充值为3）
	 */
	static boolean isPendingRecord(QuxianChongziRecordActivity activity,
			ChongziQuxianRecordInfo info) {
		// Pending means type 2 in the withdrawal list and type 3 in the recharge list, matching
		// the in-progress branches of getView; a null info is never pending.
		return info != null
				&& (activity.recordType == 2 ? info.getType() == 2 : info
						.getType() == 3);
	}

	/**
	 * Sets noMoreData and returns true unconditionally; from then on, successful loads no longer
	 * append records.
	 */
	static boolean markNoMoreData(QuxianChongziRecordActivity activity) {
		activity.noMoreData = true;
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// When there are no extras or no key, recordType stays 1, the recharge list.
			recordType = bundle.getInt("quxian_chongzi", 1);
		}

		setContentView(R.layout.activity_invest_chongzi_quxian_record);

		super.setTitleText(recordType == 2 ? "取现记录" : "充值记录");

		// 初始化列表
		listView = (PullToRefreshListView) findViewById(R.id.ListView);
		listView.setOnItemClickListener(new RecordItemClickListener(this));
		adapter = new RecordAdapter();
		listView.setAdapter(adapter);
		// Pulling starts disabled and is switched on only after a load returns a full page or
		// fails.
		listView.setMode(Mode.DISABLED);
		listView.setOnRefreshListener(new RecordRefreshListener(this));
		// The arguments false, true select the end loading layout, so the label applies to the
		// pull-up loader.
		ILoadingLayout loadingLayout = listView.getLoadingLayoutProxy(false,
				true);
		loadingLayout.setPullLabel("上拉加载更多...");
		// The first request goes out immediately, for page 1.
		loadRecords();
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 加载取现充值记录
	 */
	final void loadRecords() {
		// A null user info from the session would throw on the next line, so this screen needs a
		// logged-in user.
		UserInfo userInfo = UserSession.getInstance().getUserInfo();
		String recordType = String.valueOf(this.recordType);
		// The page number is copied into the task when it starts, so the increment in
		// onPostExecute only affects the next request.
		int page = this.page;
		new RecordLoadTask(page).execute(new String[] { userInfo.getUserId(),
				userInfo.getToken(), recordType });
	}

	/**
	 * @Description 记录请求任务
	 * 
	 */
	final class RecordLoadTask extends AsyncTask {

		final QuxianChongziRecordActivity activity = QuxianChongziRecordActivity.this;

		public RecordLoadTask(int page) {
			super();
			this.page = page;
		}

		int page;

		Dialog progressDialog;

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(
					QuxianChongziRecordActivity.this, null, "正在获取数据，请稍后...");
			// A back press cancels the dialog and runs RecordCancelFinishListener with this task;
			// a touch outside does not.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog
					.setOnCancelListener(new RecordCancelFinishListener(this));
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			String[] paramArray = (String[]) params;
			// Params arrive as user id, token and record type. The page is sent as text, and the
			// page size is fixed at 30, the same full-page threshold onPostExecute checks.
			return InvestApi.getChongziQuxianRecords(paramArray[0],
					paramArray[1], paramArray[2], "" + page, "30");
		}

		@SuppressWarnings({ "unchecked" })
		@Override
		protected final void onPostExecute(Object result) {
			CmdResponse mResponse = (CmdResponse) result;
			super.onPostExecute(mResponse);
			// 等待框关闭
			UiHelper.dismissDialog(progressDialog);
			// The refresh state is cleared before the response is examined, so the pull indicator
			// stops on every outcome, errors included.
			listView.onRefreshComplete();
			adapter.notifyDataSetChanged();
			// 错误处理
			if (mResponse == null) {
				UiHelper.showToast(QuxianChongziRecordActivity.this, true,
						R.string.rp_network_error);
				// page was not advanced, so a pull from the end asks for the same page again.
				listView.setMode(Mode.PULL_FROM_END);
				return;
			}
			if ("0".equals(mResponse.getCode())) {
				// 成功加载
				List<ChongziQuxianRecordInfo> loadedRecords = (List<ChongziQuxianRecordInfo>) mResponse
						.getData();
				// Once noMoreData is set, for example by markNoMoreData, a successful response is
				// not appended, although the page-size check below still runs.
				if (!noMoreData) {
					adapter.addRecords(loadedRecords);
				}
				// For example, 30 records move page from 1 to 2 and keep pulling on, while 12
				// records or a null list set noMoreData and turn pulling off.
				if (loadedRecords != null && loadedRecords.size() >= 30) {
					// 上拉加载更多
					QuxianChongziRecordActivity.this.page++;
					listView.setMode(Mode.PULL_FROM_END);
				} else {
					// 加载完毕，没有更多数据
					noMoreData = true;
					listView.setMode(Mode.DISABLED);
				}
			} else {
				// 错误提示
				listView.setMode(Mode.PULL_FROM_END);
				UiHelper.showToast(QuxianChongziRecordActivity.this, true,
						mResponse.getMsg());
			}
		}
	}

	/**
	 * @Description 取现充值记录列表内存缓存适配器
	 * 
	 */
	final class RecordAdapter extends BaseAdapter {
		/**
		 * Grows only by appending; nothing in this adapter removes or replaces records.
		 */
		List<ChongziQuxianRecordInfo> items = new ArrayList<ChongziQuxianRecordInfo>();

		final void addRecords(List<ChongziQuxianRecordInfo> records) {
			if (records != null) {
				items.addAll(records);
			}
			notifyDataSetChanged();
		}

		@Override
		public final int getCount() {
			return items != null ? items.size() : 0;
		}

		@Override
		public final Object getItem(int position) {
			// Positions out of range return null, and getView then skips filling that row.
			return position >= 0 && position < getCount() ? items.get(position)
					: null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			RecordViewHolder holder;
			// Views are inflated once and carry their holder as the tag, which recycled views
			// reuse.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.listitem_rp_invest_record, null);
				holder = new RecordViewHolder();
				holder.descView = (TextView) convertView
						.findViewById(R.id.TextView_Invest_Fund_FLow_Des);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.TextView_Invest_Fund_FLow_Time);
				holder.amountView = (TextView) convertView
						.findViewById(R.id.TextView_Invest_Fund_FLow_Amount);
				holder.statusView = (TextView) convertView
						.findViewById(R.id.TextView_Invest_Fund_FLow_Status);
				convertView.setTag(holder);
			}
			holder = (RecordViewHolder) convertView.getTag();

			ChongziQuxianRecordInfo item = (ChongziQuxianRecordInfo) getItem(position);
			if (item != null) {
				String title = item.getTitle();
				// An empty title falls back to the list kind, so an untitled withdrawal record
				// shows 取现.
				if (StringUtils.isEmpty(title)) {
					title = recordType == 2 ? "取现" : "充值";
				}

				holder.descView.setText(title);
				holder.timeView.setText(item.getTrasnsTime());
				holder.amountView.setText(NumberFormatUtil
						.formatWithGrouping(item.getAmount()));

				// Status codes depend on the list. Withdrawals use 2 for in progress, 3 for
				// success and 4 for failed. Recharges use 3 for in progress, 4 for success and 5
				// for failed. Server text, when not empty, replaces the default label.
				String statusTxt = "";
				if (recordType == 2) {
					if (item.getType() == 2) {
						// 提现中
						statusTxt = !StringUtils.isEmpty(item.getTrasnsTxt()) ? item
								.getTrasnsTxt() : "提现中";
						holder.statusView.setTextColor(0xFF76BA41);
					} else if (item.getType() == 3) {
						// 成功
						statusTxt = !StringUtils.isEmpty(item.getTrasnsTxt()) ? item
								.getTrasnsTxt() : "成功";
						holder.statusView.setTextColor(0xFFA0A0A0);
					} else if (item.getType() == 4) {
						// 失败
						statusTxt = !StringUtils.isEmpty(item.getTrasnsTxt()) ? item
								.getTrasnsTxt() : "失败";
						holder.statusView.setTextColor(0xFFE83C3C);
					}
				} else {
					if (item.getType() == 3) {
						// 充值中
						statusTxt = !StringUtils.isEmpty(item.getTrasnsTxt()) ? item
								.getTrasnsTxt() : "充值中";
						holder.statusView.setTextColor(0xFF76BA41);
					} else if (item.getType() == 4) {
						// 成功
						statusTxt = !StringUtils.isEmpty(item.getTrasnsTxt()) ? item
								.getTrasnsTxt() : "成功";
						holder.statusView.setTextColor(0xFFA0A0A0);
					} else if (item.getType() == 5) {
						// 失败
						statusTxt = !StringUtils.isEmpty(item.getTrasnsTxt()) ? item
								.getTrasnsTxt() : "失败";
						holder.statusView.setTextColor(0xFFE83C3C);
					}
				}
				// Any other type code leaves the text empty and keeps whatever colour the recycled
				// view had.
				holder.statusView.setText(statusTxt);
			}
			return convertView;
		}
	}

	final class RecordViewHolder {
		TextView descView;// 记录标题
		TextView timeView;// 记录时间
		TextView amountView;// 金额
		TextView statusView;// 状态
	}

	/**
	 * Set by a short or null page or by markNoMoreData, and never cleared in this class.
	 */
	private boolean noMoreData = false;
 
	/**
	 * 1-based number of the next page to request; it is advanced only after a full page loads
	 * successfully.
	 */
	private int page = 1;

	// 1充值
	// 2取现
	int recordType = 1;
}
