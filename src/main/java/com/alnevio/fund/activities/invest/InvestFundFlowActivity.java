/*
 * Shows a header total and a paged list of fund flow records for one of three flow types, 0, 1 or
 * 2, chosen with tabs, plus a filter popup and a filter bar. Type requests go through
 * switchFlowType, which debounces them through FlowHandler, or through requestFlow, and both end
 * in loadFlow. loadFlow picks that type's page counter, sets the type on the shared
 * FundFlowListUseCase and asks it for a 30-record page, with a FlowPageSubscriber created for that
 * page. currentType reads the type back from the use case, so the header total and the empty tip
 * follow the last type set there. A showing loading dialog blocks new loads until it closes.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.api.usecase.PagedDataSource;
import com.alnevio.fund.api.usecase.home.invest.FundFlowFilterUseCase;
import com.alnevio.fund.api.usecase.home.invest.FundFlowListUseCase;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestFlowInfo;
import com.alnevio.fund.data.model.invest.InvestFundFilter;
import com.alnevio.fund.data.model.invest.RecordInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.popup.FundFlowFilterPopup;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.SegmentedGroup;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 资产流水
 */
@ValueAnnotation(value = "R003")
public class InvestFundFlowActivity extends UserInfoActivity {

	private SegmentedGroup typeTabs;
	private HeaderView headerView;
	private LinearLayout topView;

	PullToRefreshListView listView;
	RecordListAdapter adapter;
	private View filterBar;
	View emptyView;

	TextView emptyTipsView;
	FlowHandler handler;
	/**
	 * Declared as PagedDataSource, but it is cast to FundFlowListUseCase in several places, so it
	 * must hold that class, as onCreate assigns.
	 */
	PagedDataSource<CmdResponse<InvestFlowInfo>> flowUseCase;
	FundFlowFilterPopup filterPicker;
	/**
	 * Created on the first load and reused after that; while it is showing, loadFlow does nothing.
	 */
	Dialog loadingDialog;
	private DecimalFormat amountFormat = new DecimalFormat(
			"+##,###,###,###,##0.00;-##,###,###,###,##0.00");
	/**
	 * Page numbers handed to loadFlow for types 0, 1 and 2; switchFlowType resets all three to 1.
	 */
	int totalPage = 1;
	int cqgPage = 1;
	int rpbPage = 1;

	// Schedules loading of the given flow type, replacing any pending request.
	static void switchFlowType(InvestFundFlowActivity activity, int type) {
		// Clears pending requests for all three types, so only the last selection within 200 ms
		// loads: choosing type 1 and then type 2 quickly loads only type 2.
		activity.handler.removeMessages(0);
		activity.handler.removeMessages(1);
		activity.handler.removeMessages(2);
		activity.handler.sendEmptyMessageDelayed(type, 200L);
		// The chosen type loads again from its first page, which replaces its list.
		activity.totalPage = activity.cqgPage = activity.rpbPage = 1;
		activity.adapter.notifyDataSetChanged();
	}

	// Shows or hides the empty view with a tip for the current flow type.
	static void showEmptyView(InvestFundFlowActivity activity, boolean empty) {
		// The tip follows the use case's load type rather than a type argument; a type outside 0
		// to 2 leaves the previous tip text.
		activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		switch (activity.currentType()) {
		case 0:
			activity.emptyTipsView.setText("暂无总资产流水");
			break;
		case 1:
			activity.emptyTipsView.setText("暂无存钱罐流水");
			break;
		case 2:
			activity.emptyTipsView.setText("暂无人品宝流水");
			break;
		default:
			break;
		}
	}

	static void requestFlow(InvestFundFlowActivity activity, int type) {
		activity.loadFlow(type);
	}

	static void openFilterBar(InvestFundFlowActivity activity, String title) {
		activity.setFilterBar(true, title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "fundType" extra, or no extras at all, selects type 0.
		Bundle args = getIntent().getExtras();

		this.handler = new FlowHandler(this);

		int type = 0;
		if (args != null) {
			type = args.getInt("fundType");
		}

		// The user info is dereferenced, so a session user must exist here; its id and token go to
		// the list use case.
		UserInfo mInfo = UserSession.getInstance().getUserInfo();
		this.flowUseCase = new FundFlowListUseCase(mInfo.getUserId(),
				mInfo.getToken());
		setContentView(R.layout.activity_invest_fund_flow);
		super.setTitleText("资产流水");

		getTitleBar().getLeftLayout().setOnClickListener(new FlowStatementClickListener(this));
		addRightButton("筛选", new FlowFilterClickListener(this));

		typeTabs = (SegmentedGroup) findViewById(R.id.invest_fund_flow_activity_tab_type);
		this.topView = (LinearLayout) findViewById(R.id.invest_fund_flow_activity_view_top);
		this.listView = (PullToRefreshListView) findViewById(R.id.ListView);
		this.emptyView = findViewById(R.id.ListView_Empty);
		this.emptyTipsView = (TextView) findViewById(R.id.TextView_Empty);
		this.filterBar = findViewById(R.id.activity_invest_fund_view_filter);

		this.headerView = new HeaderView(this);
		this.topView.addView(this.headerView);

		typeTabs.setOnCheckedChangeListener(new FlowTypeCheckListener(this));
		adapter = new RecordListAdapter();
		adapter.registerDataSetObserver(new FlowDataObserver(this));
		listView.setAdapter(adapter);
		// Pull gestures start disabled; only the pull-up label, for the end of the list, is
		// customised here.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnRefreshListener(new FlowRefreshListener(this));
		listView.getLoadingLayoutProxy(false, true)
				.setPullLabel("上拉加载更多...");

		// 创建筛选弹出菜单
		filterPicker = new FundFlowFilterPopup(context);
		filterPicker
				.setOnFilterSelectListener(new FilterSelectListener(this));
		// A cached filter list, or null, fills the popup at once; FundFlowFilterUseCase then
		// fetches the current list for FilterListSubscriber.
		InvestFundFilter filters = ObjectCache.get(this,
				InvestFundFilter.class);
		filterPicker.setFilters(filters == null ? null : filters.filterList);
		UserInfo userInfo = UserSession.getInstance().getUserInfo();
		executeUseCase(new FundFlowFilterUseCase(userInfo),
				new FilterListSubscriber(this));

		// 清除筛选界面
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		InvestFundFilterFragment old = (InvestFundFilterFragment) fm
				.findFragmentByTag("filterView");
		if (old != null) {
			ft.remove(old);
			ft.commitAllowingStateLoss();
		}

		// Maps the requested type to its tab; an unknown type keeps the total tab checked.
		int checkedId = R.id.invest_flow_activity_type_total;
		switch (type) {
		case 0:
			checkedId = R.id.invest_flow_activity_type_total;
			break;
		case 1:
			checkedId = R.id.invest_flow_activity_type_cqg;
			break;
		case 2:
			checkedId = R.id.invest_flow_activity_type_rpb;
			break;
		}
		typeTabs.check(checkedId);
		// Loads directly instead of through the handler, so the first load has no 200 ms delay.
		loadFlow(type);
	}

	private void setFilterBar(boolean show, String title) {
		this.filterBar.setVisibility(show ? View.VISIBLE : View.GONE);
		this.getTitleBar().setCenterText(title);
	}

	/**
	 * Holds the activity weakly, so delayed messages don't keep a finished activity alive; a
	 * message arriving after it is collected is dropped. msg.what is the flow type to load.
	 */
	private static final class FlowHandler extends Handler {
		private WeakReference<InvestFundFlowActivity> activityRef;

		public FlowHandler(InvestFundFlowActivity activity) {
			this.activityRef = new WeakReference<InvestFundFlowActivity>(
					activity);
		}

		@Override
		public final void handleMessage(Message msg) {
			InvestFundFlowActivity activity = this.activityRef.get();
			if (activity != null) {
				activity.loadFlow(msg.what);
			}
		}
	}

	private final class HeaderView extends LinearLayout {
		private TextView valueView;

		/**
		 * Inflates the header layout into this view itself and keeps its value text view.
		 */
		public HeaderView(Context context) {
			super(context);
			LayoutInflater.from(context).inflate(
					R.layout.listitem_rp_invest_fund_flow_head, this);
			this.valueView = (TextView) this
					.findViewById(R.id.list_item_rp_invest_fund_flow_head_value);
		}
	}

	/**
	 * Picks the use case's total that matches currentType; type 0 and any unknown type show the
	 * overall total, and all three stay 0 if no use case is set.
	 */
	final void updateHeaderTotal() {
		double avaliable = 0;
		double cqgTotal = 0;
		double rpbTotal = 0;
		if (this.flowUseCase != null) {
			FundFlowListUseCase useCase = (FundFlowListUseCase) this.flowUseCase;
			avaliable = useCase.getTotalFund();
			rpbTotal = useCase.getRpbFund();
			cqgTotal = useCase.getPotFund();
		}
		int type = currentType();
		String text = "";
		switch (type) {
		case 1 /* 存钱罐 */:
			text = "￥" + NumberFormatUtil.formatWithGrouping(cqgTotal);
			break;
		case 2 /* 人品宝 */:
			text = "￥" + NumberFormatUtil.formatWithGrouping(rpbTotal);
			break;
		default: /* 全部 */
			text = "￥" + NumberFormatUtil.formatWithGrouping(avaliable);
			break;
		}
		this.headerView.valueView.setText(text);
	}

	/**
	 * Returns the load type last set on the use case, not the checked tab.
	 */
	final int currentType() {
		FundFlowListUseCase useCase = (FundFlowListUseCase) this.flowUseCase;
		return useCase.getLoadType();
	}

	/**
	 * Ignored while the loading dialog shows, so a request made during a load is dropped. Each
	 * known type reads its own page counter; any other value loads type 0 with page 0.
	 */
	private void loadFlow(int type) {
		if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
			int page = 0;
			switch (type) {
			case 0 /* 全部 */:
				page = this.totalPage;
				type = 0;
				break;
			case 1 /* 存钱罐 */:
				page = this.cqgPage;
				type = 1;
				break;
			case 2 /* 人品宝 */:
				page = this.rpbPage;
				type = 2;
				break;
			default:
				type = 0;
				break;
			}
			// A new subscriber per request is created with the requested page.
			this.flowUseCase
					.setViewPresenter(new FlowPageSubscriber(this, page));
			this.updateHeaderTotal();

			// The cancel listener is attached only when the dialog is first created; later loads
			// just show it again.
			if (this.loadingDialog == null) {
				this.loadingDialog = UiHelper.showProgressDialog(this, null,
						"正在获取数据，请稍后...");
				this.loadingDialog.setCancelable(true);
				this.loadingDialog.setCanceledOnTouchOutside(false);
				this.loadingDialog
						.setOnCancelListener(new FlowCancelListener(this));
			} else {
				this.loadingDialog.show();
			}

			// The type must be set before loadData, so the use case fetches the chosen type; each
			// request asks for 30 records.
			FundFlowListUseCase useCase = (FundFlowListUseCase) this.flowUseCase;
			useCase.setLoadType(type);
			addSubscription(this.flowUseCase.loadData(page, 30));
		}
	}

	/**
	 * 流水记录列表数据适配器。
	 */
	final class RecordListAdapter extends BaseAdapter {
		/**
		 * getCount, getItem and getView read only records; the three per-type lists aren't read by
		 * these methods.
		 */
		List<RecordInfo> records = new ArrayList<RecordInfo>();
		List<RecordInfo> totalRecords = new ArrayList<RecordInfo>();
		List<RecordInfo> cqgRecords = new ArrayList<RecordInfo>();
		List<RecordInfo> rpbRecords = new ArrayList<RecordInfo>();

		public RecordListAdapter() {

		}

		@Override
		public final int getCount() {
			return this.records != null ? this.records.size() : 0;
		}

		@Override
		public final Object getItem(int position) {
			// A position out of range returns null instead of throwing, and getView then skips
			// filling the row.
			return position >= 0 && position < this.getCount() ? this.records
					.get(position) : null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			RecordItemHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.listitem_rp_invest_fund_flow, parent, false);
				holder = new RecordItemHolder();
				holder.descView = (TextView) convertView
						.findViewById(R.id.TextView_Invest_Fund_FLow_Des);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.TextView_Invest_Fund_FLow_Time);
				holder.amountView = (TextView) convertView
						.findViewById(R.id.TextView_Invest_Fund_FLow_Amount);
				holder.balanceView = (TextView) convertView
						.findViewById(R.id.TextView_Invest_Fund_FLow_Balance_Amount);
				convertView.setTag(holder);
			}
			// Read from the tag for both new and recycled rows.
			holder = (RecordItemHolder) convertView.getTag();
			RecordInfo item = (RecordInfo) this.getItem(position);
			if (item != null) {
				holder.descView.setText(item.getTrasnsTxt());
				holder.timeView.setText(item.getTrasnsTime());
				// The balance is hidden first and shown only for state 1, so a recycled row
				// doesn't keep an earlier balance.
				holder.balanceView.setVisibility(View.GONE);
				// A zero amount skips amountFormat, which would add a "+" prefix.
				if (item.getAmount() == 0) {
					holder.amountView.setText(NumberFormatUtil
							.formatWithGrouping(item.getAmount()) + "");
				} else {
					holder.amountView.setText(amountFormat.format(item
							.getAmount()));
				}
				// Zero and positive amounts share one colour, and negative amounts get another.
				if (item.getAmount() >= 0.0) {
					holder.amountView.setTextColor(0xFF76BA41);
				} else {
					holder.amountView.setTextColor(0xFFE83C3C);
				}
				if (item.getState() == 1) {
					holder.balanceView
							.setText(NumberFormatUtil.formatWithGrouping(item
									.getBalance()));
					holder.balanceView.setVisibility(View.VISIBLE);
				}
			}
			return convertView;
		}
	}

	final class RecordItemHolder {
		TextView descView;
		TextView timeView;
		TextView amountView;
		TextView balanceView;
	}

	@Override
	public void onBackPressed() {
		closeFilterOrFinish("资产流水");
	}

	/**
	 * With the filter bar visible, back hides it and restores the given title; only a second press
	 * finishes the activity.
	 */
	final void closeFilterOrFinish(String headTitle) {
		if (this.filterBar.getVisibility() == View.VISIBLE) {
			setFilterBar(false, headTitle);
		} else {
			finish();
		}
	}
}
