/*
 * Shows a paged, pull-to-refresh list of fund flow records narrowed to one filter, with an empty
 * view for no data or errors. setFilter must run before the view is created, because onCreateView
 * calls reload, and loadPage reads filterInfo.type. reload and loadMore go through loadPage, which
 * starts a new FilterFlowTask with five string parameters. The task fetches one page through
 * InvestApi in the background, then on the UI thread fills or extends the adapter, switches the
 * empty view, narrows the pull mode at the end of the data and advances the shared page field.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestFlowInfo;
import com.alnevio.fund.data.model.invest.InvestFundFilter;
import com.alnevio.fund.data.model.invest.RecordInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.adapter.BaseListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.List;

public class InvestFundFilterFragment extends BaseFragment {
	private PullToRefreshListView listView;
	private FilterRecordAdapter adapter = new FilterRecordAdapter();
	/**
	 * Positive amounts get a "+" prefix and negative ones a "-", with grouping and two decimals:
	 * 1234.5 prints "+1,234.50" and -8 prints "-8.00".
	 */
	private DecimalFormat amountFormat = new DecimalFormat(
			"+##,###,###,###,##0.00;-##,###,###,###,##0.00");
	/**
	 * The next page to request, written by FilterFlowTask after a successful full-size load.
	 */
	int page = 1;
	private String fundType;
	private InvestFundFilter.FilterInfo filterInfo;
	private String fundName;
	private View emptyView;
	private TextView emptyTipsView;

	// Loads the given page with the default page size.
	static void loadMore(InvestFundFilterFragment fragment, int page) {
		// 20 is the page size at which FilterFlowTask advances the page field.
		fragment.loadPage(page, 20);
	}

	// Switches between the record list and the empty view.
	static void showEmptyView(InvestFundFilterFragment fragment,
			boolean empty, String tips) {
		// Exactly one of the list and the empty view is visible; the tip text is set in both
		// cases.
		fragment.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		fragment.emptyView.setVisibility(!empty ? View.GONE : View.VISIBLE);
		fragment.emptyTipsView.setText(tips);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View layout = inflater.inflate(
				R.layout.fragment_invest_fund_flow_filter, container, false);
		this.emptyView = layout
				.findViewById(R.id.fragment_invest_fund_flow_filter_empty);
		this.emptyTipsView = (TextView) layout
				.findViewById(R.id.fragment_invest_fund_flow_filter_empty_tips);
		listView = (PullToRefreshListView) layout
				.findViewById(R.id.fragment_invest_fund_flow_filter_list);
		// Both pull directions start enabled; a page shorter than the page size later narrows this
		// to pull-from-start only.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new FilterListRefreshListener(this));
		// Loads as soon as the view exists, so the filter must already be set.
		reload();
		return layout;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only stores the values; nothing reloads until reload or loadMore is called.
	 */
	final public void setFilter(String fundType, String fundName,
			InvestFundFilter.FilterInfo filterInfo) {
		this.fundType = fundType;
		this.fundName = fundName;
		this.filterInfo = filterInfo;
	}

	/**
	 * Fetches one page per instance. pageNo and pageSize keep their defaults of 1 and 20 unless
	 * fetchPage parses new values, and onPostExecute reads them to tell a first page from a later
	 * one.
	 */
	final class FilterFlowTask extends AsyncTask {
		private Dialog progressDialog;
		private int pageNo = 1;
		private int pageSize = 20;

		@Override
		protected final Object doInBackground(Object... params) {
			// loadPage passes a String[] of five values, which arrives here as params.
			return fetchPage((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			CmdResponse resp = (CmdResponse) result;
			super.onPostExecute(resp);
			UiHelper.dismissDialog(this.progressDialog);

			// Ends the pull indicator whatever the outcome.
			listView.onRefreshComplete();

			// A null response counts as a network error. The empty view replaces the list only for
			// page 1, so rows already loaded stay visible when a later page fails.
			if (resp == null) {
				UiHelper.showToast(InvestFundFilterFragment.this.context, true,
						R.string.rp_network_error);
				if (pageNo == 1) {
					InvestFundFilterFragment.showEmptyView(
							InvestFundFilterFragment.this, true,
							getString(R.string.rp_network_error));
				}
			} else {
				// Code "0" marks success; any other code shows the server's message.
				boolean successful = "0".equals(resp.getCode());
				if (successful) {
					List<RecordInfo> records = null;
					InvestFlowInfo flows = (InvestFlowInfo) resp.getData();
					if (flows != null) {
						records = flows.getList();
					}

					// With no records, a first page shows the filter-specific empty tip, and only
					// pull-from-start stays enabled in every case.
					if (records == null || records.isEmpty()) {
						if (pageNo == 1) {
							InvestFundFilterFragment.showEmptyView(
									InvestFundFilterFragment.this, true,
									"暂无" + filterInfo.name + "流水");
						}
						listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else {
						// Page 1 replaces the adapter's rows, so a refresh doesn't duplicate them;
						// later pages append.
						if (pageNo == 1) {
							adapter.setData(records);
						} else {
							adapter.appendData(records);
						}
						InvestFundFilterFragment.showEmptyView(
								InvestFundFilterFragment.this, false, "");

						// A short page means no more data: with pageSize 20 and 12 records,
						// pull-up is turned off.
						boolean endReached = records.size() < pageSize;
						listView
								.setMode(endReached ? PullToRefreshBase.Mode.PULL_FROM_START
										: PullToRefreshBase.Mode.BOTH);
						// Only default-size loads move the page counter: pageNo 2 gives page 3. A
						// reload with a larger size, such as 45, leaves it unchanged.
						if (pageSize == 20) {
							page = pageNo + 1;
						}
					}
				} else {
					UiHelper.showToast(InvestFundFilterFragment.this.context,
							!false, resp.getMsg());
					if (pageNo == 1) {
						InvestFundFilterFragment.showEmptyView(
								InvestFundFilterFragment.this, true,
								resp.getMsg());
					}
				}
			}
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();

			// The dialog can be dismissed with back but not by touching outside it.
			this.progressDialog = UiHelper.showProgressDialog(
					InvestFundFilterFragment.this.context, null,
					"正在获取数据，请稍后...");
			this.progressDialog.setCancelable(true);
			this.progressDialog.setCanceledOnTouchOutside(false);
		}

		/**
		 * params are, in order, fund type, fund name, flow type, page and page size, as built in
		 * loadPage. The parsed numbers are stored on the task so onPostExecute can use them.
		 */
		private CmdResponse fetchPage(String... params) {
			String fundType = params[0];
			String fundName = params[1];
			String flowType = params[2];
			String page = params[3];
			String pageSize = params[4];

			// On a parse failure the exception is logged and the defaults stay. If only the page
			// parses, pageNo changes while pageSize stays 20.
			try {
				pageNo = Integer.parseInt(page);
				this.pageSize = Integer.parseInt(pageSize);
			} catch (Exception e) {
				Logger.logException(InvestFundFilterFragment.class, e);
			}
			return InvestApi.getInvestFlow(fundType, fundName, flowType, ""
					+ pageNo, "" + this.pageSize);
		}

	}

	/**
	 * A new task is built for each request. The flow type is sent as the text of filterInfo.type.
	 */
	final private void loadPage(int page, int pageSize) {
		FilterFlowTask mHttpTask = new FilterFlowTask();
		mHttpTask.execute(new String[] { fundType, fundName,
				"" + filterInfo.type,
				String.valueOf(page), String.valueOf(pageSize) });
	}

	/**
	 * Refetches everything currently shown in one request: 45 loaded rows give page 1 with size
	 * 45, and an empty list gives size 20.
	 */
	final void reload() {
		int count = adapter.getCount();
		loadPage(1, count == 0 ? 20 : count);
	}

	/**
	 * Caches a row's text views in its tag, so recycled rows skip findViewById.
	 */
	final private static class FilterViewHolder {
		public TextView valueView;
		public TextView timeView;
		public TextView titleView;
	}

	final private class FilterRecordAdapter extends BaseListAdapter<RecordInfo> {
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			FilterViewHolder holder;
			// New rows are inflated and tagged once; recycled rows reuse the holder from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(
						InvestFundFilterFragment.this.context).inflate(
						R.layout.item_fragment_invest_fund_filter_view, parent,
						false);
				holder = new FilterViewHolder();
				holder.titleView = (TextView) convertView
						.findViewById(R.id.item_fragment_invest_fund_flow_title);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.item_fragment_invest_fund_flow_time);
				holder.valueView = (TextView) convertView
						.findViewById(R.id.item_fragment_invest_fund_flow_val);
				convertView.setTag(holder);
			} else {
				holder = (FilterViewHolder) convertView.getTag();
			}

			RecordInfo item = (RecordInfo) getItem(position);
			holder.titleView.setText(item.getTrasnsTxt());
			holder.timeView.setText(item.getTrasnsTime());
			String amount;
			// A zero amount skips amountFormat, which would print it with a "+" prefix.
			if (item.getAmount() == 0) {
				amount = NumberFormatUtil.formatWithGrouping(item.getAmount())
						+ "";
			} else {
				amount = amountFormat.format(item.getAmount());
			}
			holder.valueView.setText(amount);
			// Zero and positive amounts share one colour, and negative amounts get another.
			if (item.getAmount() >= 0.0) {
				holder.valueView.setTextColor(0xFF76BA41);
			} else {
				holder.valueView.setTextColor(0xFFE83C3C);
			}
			return convertView;
		}
	}
}
