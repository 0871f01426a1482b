/*
 * Shows a paged list of trading records. onCreate builds the list with a loading footer and starts
 * the first-page load with the account id and token. Scrolling, item clicks and adapter changes
 * are handed to separate listener classes given this activity. Those classes can reach the
 * package-private fields that hold the paging state, the running task, the total view and the
 * amount format.
 */
package com.alnevio.fund.activities.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.widget.TitleLayout;

import java.text.DecimalFormat;

public class TradingRecordActivity extends UserInfoActivity {
	private ListView listView;
	private View footerView;
	TradingRecordAdapter adapter;

	TextView totalView;
	/**
	 * Pages are counted from 1, and onCreate resets this to 1 before the first load.
	 */
	int pageIndex = 1;
	int loadState = 0;
	/**
	 * Groups thousands with commas and always shows two decimals, e.g. 1234567.5 becomes
	 * "1,234,567.50" and 0 becomes "0.00".
	 */
	DecimalFormat amountFormat = new DecimalFormat("##,###,###,###,##0.00");
	TradingRecordTask loadTask;

	/**
	 * Toggles only the progress view inside the footer; the footer row itself stays attached to
	 * the list.
	 */
	final void setFooterVisibility(int visibility) {
		View tProgressView = footerView.findViewById(R.id.loading_progress);
		tProgressView.setVisibility(visibility);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trading_record_layout);
		TitleLayout tTitleLayout = (TitleLayout) findViewById(R.id.trading_record_title);
		tTitleLayout.getRightLayout().setVisibility(View.GONE);
		tTitleLayout.setCenterText("交易记录");
		tTitleLayout.setLeftIcon(R.drawable.selector_back);
		tTitleLayout.getLeftLayout().setOnClickListener(new TradingRecordBackListener(this));

		totalView = (TextView) findViewById(R.id.total_query);
		listView = (ListView) findViewById(R.id.trading_record_listview);
		footerView = getLayoutInflater().inflate(R.layout.list_item_loading, null);
		// Added as non-selectable and before setAdapter, since older platform versions accept
		// footers only before an adapter is set.
		listView.addFooterView(footerView, null, false);
		setFooterVisibility(View.GONE);
		adapter = new TradingRecordAdapter(this);
		listView.setAdapter(adapter);
		pageIndex = 1;
		// Set just before the first task starts.
		loadState = 1;
		AccountInfo userInfo = AppServices.getInstance().getAccountInfo();
		// The page number is fixed when the task is built; the credentials go in through
		// startTask.
		loadTask = new TradingRecordTask(this, pageIndex);
		String[] temp = new String[] { userInfo.getUserId(), userInfo.getToken() };
		loadTask.startTask(temp);

		listView.setOnScrollListener(new TradingRecordScrollListener(this));
		listView.setOnItemClickListener(new TradingRecordItemClickListener(this));
		// The observer is registered after the first load has been started.
		adapter.registerDataSetObserver(new TradingRecordDataObserver(this));
	}
}
