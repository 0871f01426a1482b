/*
 * Shows the signed-in user's paged list of consumption records, under a header with the amount
 * still to repay and a balance reminder. onCreate first fills the list from the ObjectCache copy
 * of the first page, then fetches page 1 through LoadRecordsTask; each non-null result goes
 * through handleRecordsResponse, which replaces or appends rows depending on pageIndex and then
 * bumps pageIndex. Repaying a record runs LoadPayPeriodTask, which either opens recharge or starts
 * RepayTask. A successful RepayTask resets pageIndex to 1 and reloads the list. The shared fields
 * unrepaymentAmount and rpAssetAmount, set from page-1 responses, drive both the header and the
 * recharge amounts.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.loan.LoanOrderDetailActivity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.api.LoanApi;
import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.LoanOrderStatus;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.LifePayOrderListResponse;
import com.alnevio.fund.data.model.life.RpPayRecordInfo;
import com.alnevio.fund.data.model.loan.LoanPayPeriodInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.RoundCornerBorderButton;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.RechargeLauncher;

import java.util.ArrayList;
import java.util.List;

@ValueAnnotation(value = "R013")
public class LifeRecordListActivity extends UserInfoActivity implements View.OnClickListener {
	PullToRefreshListView listView;
	private RecordAdapter adapter;
	private TextView payAmountText;
	private Button repayButton;
	private Button rechargeButton;
	private TextView payAmountRemindText;
	/**
	 * Total still owed. It is set only from a page-1 response and read by the header, the recharge
	 * button and the repay dialog.
	 */
	private double unrepaymentAmount;
	/**
	 * Balance compared against unrepaymentAmount and against each record's credit amount to decide
	 * between repaying and recharging.
	 */
	public double rpAssetAmount;
	private LoadRecordsTask loadRecordsTask;
	/**
	 * Filled by LoadPayPeriodTask with the last successfully loaded period data before it decides
	 * on recharge or repay.
	 */
	private LoanPayPeriodInfo currentPeriodInfo;
	
	/**
	 * The next page to request, 1-based. It is read by the background task and incremented after
	 * each non-null response, so page 1 (replace and cache) is followed by page 2 (append).
	 */
	int pageIndex = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_life_pay_record_list);
		super.setTitleText("消费记录");
	
		listView = (PullToRefreshListView) findViewById(R.id.ListView);
		// Inflated against the refreshable list for its layout params but not attached;
		// addHeaderView then adds it as a non-selectable header row.
		View headerView = LayoutInflater.from(context).inflate(R.layout.list_item_life_pay_record_header_rp, listView.getRefreshableView(), false);
		listView.getRefreshableView().addHeaderView(headerView, null, false);
		payAmountText = (TextView) headerView.findViewById(R.id.TextView_Pay_Amount);
		repayButton = (Button) headerView.findViewById(R.id.Button_Repay);
		rechargeButton = (Button) headerView.findViewById(R.id.Button_Chongzhi);
		payAmountRemindText=(TextView) headerView.findViewById(R.id.TextView_Pay_Amount_Remind);
		adapter = new RecordAdapter(context);
		listView.setAdapter(adapter);
		// Only pull-down is allowed until a response shows whether more pages remain.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new LifeRecordRefreshListener(this));
		
		updatePayAmountView();
		rechargeButton.setOnClickListener(this);
		repayButton.setOnClickListener(this);
		
		// 先用缓存填充
		LifePayOrderListResponse cache = ObjectCache.get(context, LifePayOrderListResponse.class);
		// pageIndex is still 1 here, so a cached response replaces the rows and sets the header
		// amounts, and a null cache leaves them untouched.
		handleRecordsResponse(cache);
		
		// Posted to the list's message queue, so it runs on the UI thread after onCreate returns.
		listView.post(new LifeRecordRefreshRunnable(this));

		// Resetting to 1 makes the network response replace the cached rows rather than append to
		// them.
		pageIndex = 1;
		loadRecords();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Refreshes the header from the two amount fields. Example: owed 120 and balance 50 hides the
	 * repay button and shows the red-dot low-balance reminder. Owed 0 disables the button, and
	 * since 0 is never above a non-negative balance, the green-dot reminder shows.
	 */
	private void updatePayAmountView() {
		payAmountText.setText(String.valueOf("￥" + NumberFormatUtil.formatWithGrouping(unrepaymentAmount)));
		repayButton.setVisibility(View.VISIBLE);
		if(this.unrepaymentAmount==0){
			repayButton.setEnabled(false);
		}else{
			repayButton.setEnabled(true);
		}
		// Equal amounts count as enough balance, because the test is strictly less-than.
		if(this.rpAssetAmount<this.unrepaymentAmount){//余额不足时不显示还款按钮
			repayButton.setVisibility(View.GONE);
			payAmountRemindText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rp_red_dot1, 0, 0, 0);
			payAmountRemindText.setText("您的人品宝余额不足 (先充值, 后还款)");
		}else{
			payAmountRemindText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rp_green_dot, 0, 0, 0);
			payAmountRemindText.setText("您的人品宝余额充足 (到期将自动还款)");
		}
	}

	// ///////////////////// Load Data Part ////////////////////
	final void loadRecords() {
		// Only one load may run at a time. A call made while a task is RUNNING is dropped, not
		// queued.
		if (loadRecordsTask == null || loadRecordsTask.getStatus() != AsyncTask.Status.RUNNING) {
			UserInfo userInfo = UserSession.getInstance().getUserInfo();

			loadRecordsTask = new LoadRecordsTask(context);
			loadRecordsTask.execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
		}
	}

	final void sendApiRequest() {
		// Hands the result of this request to LifeRecordLoadCallback, which gets this activity.
		ApiRequestTask.execute(context, null, ApiUrls.rpXv3Url, "B000405", new LifeRecordLoadCallback(this));
	}

	final class LoadRecordsTask extends AsyncTask {
		private Context context;

		@Override
		protected Object doInBackground(Object[] params) {
			String[] strParams = (String[]) params;
			// Requests a page of 10 records. pageIndex is read on the background thread at the
			// moment the task runs, not when it was created.
			return LifeApi.getPayOrderList(strParams[0], strParams[1], "10", String.valueOf(pageIndex));
		}

		@Override
		protected void onPostExecute(Object result) {
			RestFulResponse response = (RestFulResponse) result;
			// Returning early keeps the views of a destroyed activity from being touched after a
			// late response.
			if (isDestroyed()) {
				return;
			}
			
			listView.onRefreshComplete();
			// Set before handling so that a failed load still allows pulling from both ends.
			// handleRecordsResponse may narrow it again.
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			if (response == null) {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			} else {
				// A non-200 status only adds a toast. Any data in the response is still handled.
				if (response.getHttpStaus() != 200) {
					UiHelper.showToast(context, true, response.getHttpMessage());
				}
				LifePayOrderListResponse res = (LifePayOrderListResponse) response.getData();
				handleRecordsResponse(res);

				// The page only advances when a body was parsed, so after a failure the same page
				// is requested again.
				if (res != null) {
					pageIndex++;
				}
			}
			
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		public LoadRecordsTask(Context context) {
			super();
			this.context = context;
		}

	}
	
	/**
	 * A null response changes nothing. The empty hint is allowed only on page 1, so an empty later
	 * page leaves the existing rows as they are.
	 */
	private void handleRecordsResponse(LifePayOrderListResponse res) {
		if (res != null) {
			adapter.setShowEmptyHint(pageIndex == 1);
			if (pageIndex == 1) {
				adapter.setRecords(res.getList());
				
				// Only page 1 is cached, which is what onCreate shows before the network answers.
				ObjectCache.put(context, res);
			} else {
				adapter.appendRecords(res.getList());
			}

			// Once the row count equals the server total, pull-from-end for another page is turned
			// off. Example: a total of 25 keeps BOTH after pages 1 (10) and 2 (20) and switches to
			// PULL_FROM_START after page 3 (25).
			if (adapter.getCount() == res.getTotalRecords()) { // 加载完毕
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				listView.setMode(PullToRefreshBase.Mode.BOTH);
			}
			
			if (pageIndex == 1) {
				unrepaymentAmount = res.getUnrepaymentAmount();
				rpAssetAmount = res.getRpAssetAmout();
			}
			updatePayAmountView();
		}
	}

	/**
	 * Binds RpPayRecordInfo rows, or a single hint row when the list is empty and showEmptyHint is
	 * set.
	 */
	final class RecordAdapter extends BaseAdapter {
		final LifeRecordListActivity outer = LifeRecordListActivity.this;
		private List<RpPayRecordInfo> records;
		private boolean showEmptyHint;
		private View.OnClickListener itemClickListener;
		/**
		 * Starts as 10 but is replaced in the constructor by 10dp converted to pixels. It is used
		 * as the hint row's padding.
		 */
		private int padding = 10;
		private Context context;
		private com.novoda.imageloader.core.ImageManager imageLoader;
		private com.novoda.imageloader.core.model.ImageTagFactory defaultLogoOptions;

		public RecordAdapter(Context context) {	
			super();
			records = new ArrayList<RpPayRecordInfo>();
			// One listener is shared by every row's status button. Each button carries its record
			// as its tag.
			itemClickListener = new LifeRecordHeaderClickListener(this);
			this.context = context;
			padding = AppUtils.dpToPx(context, 10);
			imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
			defaultLogoOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context.getApplicationContext(), R.drawable.rp_icon_merchant_default);
		}

		public final void setRecords(List<RpPayRecordInfo> records) {
			// The list passed in becomes the adapter's list, so later appends add to that same
			// list.
			this.records = records;
			notifyDataSetChanged();
		}

		public final void appendRecords(List<RpPayRecordInfo> record) {
			// Clears only when pageIndex is 1. handleRecordsResponse calls this only for later
			// pages.
			if (pageIndex == 1) {
				this.records.clear();
			}
			
			if (record != null) {
				this.records.addAll(record);
			}
			
		  	notifyDataSetChanged();	
		}
		
		public final void setShowEmptyHint(boolean show) {
			this.showEmptyHint = show;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Reports one row for the hint when no records exist and the hint is enabled. Example:
			// 0 records with the hint enabled gives 1, and 0 records without it gives 0.
			return records.size() > 0 ? records.size()
					: (showEmptyHint ? 1 : 0);
		}

		@Override
		public Object getItem(int position) {
			// Out-of-range positions, including the hint row's 0 while the list is empty, return
			// null, and getView then skips binding.
			return position < records.size() && position >= 0 ? records
					.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// The hint row is a new TextView on every call and carries no ViewHolder.
			if (showEmptyHint && records.size() == 0) {
				TextView emptyHint = new TextView(context);
				view = emptyHint;
				emptyHint.setText("暂无交易记录");
				emptyHint.setGravity(Gravity.CENTER_HORIZONTAL);
				emptyHint.setPadding(padding, padding, padding, padding);
				emptyHint.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			} else {
				// A recycled hint TextView has no ViewHolder tag, so it is replaced by a freshly
				// inflated record layout just as a null convertView is.
				if (convertView == null || convertView instanceof TextView) {
					view = getLayoutInflater().inflate(
							R.layout.list_item_life_pay_record, parent, false);
					ViewHolder h = new ViewHolder();
					h.statusButton = (RoundCornerBorderButton) view
							.findViewById(R.id.Button_PayRecordStatus);
					h.storeNameView = (TextView) view
							.findViewById(R.id.TextView_Store_Name);
					h.orderNoView = (TextView) view
							.findViewById(R.id.TextView_Consume_order);
					h.moneyView = (TextView) view
							.findViewById(R.id.TextView_Consume_money);
					h.timeView = (TextView) view
							.findViewById(R.id.TextView_Consume_time);
					h.rpMoneyView = (TextView) view
							.findViewById(R.id.TextView_Consume_rp_money);
					h.logoView = (ImageView) view.findViewById(R.id.ImageView_MerchantsLogo_PayRecord);
					h.statusButton.setOnClickListener(itemClickListener);
					view.setTag(h);
				} 

				ViewHolder holder = (ViewHolder) view.getTag();
				RpPayRecordInfo info = (RpPayRecordInfo) getItem(position);
				if (info != null) {	
					// The record is stored under R.id.item_click so it does not overwrite the
					// ViewHolder kept in the plain tag.
					view.setTag(R.id.item_click, info);
					view.setOnClickListener(new LifeRecordItemClickListener(this, info));
					holder.statusButton.setVisibility(View.VISIBLE);
					
					// The numeric state is turned into a string so it can be compared with the
					// LoanOrderStatus constants below.
					String status = String.valueOf(info.getRpState());
					holder.statusButton.setTag(info);
					holder.statusButton.setVisibility(View.VISIBLE);
					
					// Hidden with INVISIBLE, not GONE, so the row keeps its height when nothing
					// was paid on credit.
					if(info.getCreditPayAmount() == 0){
						holder.rpMoneyView.setVisibility(View.INVISIBLE);
					}else{
						holder.rpMoneyView.setVisibility(View.VISIBLE);
					}
					
					//设置订单编号
					holder.orderNoView.setText(String.valueOf("消费订单号：" + info.getOrderNo()));
					//设置交易时间
					holder.timeView.setText(String.valueOf("消费时间：" + info.getCreateTime()));
					
					//设置金额和人品币购买金额
					if(info.isObjectCouponOrder()){
						//实物券消费金额显示代金券名称
						holder.moneyView.setText(info.getObjectCouponName());
						//实物券购买人品币金额
						holder.rpMoneyView.setText(info.getObjectCouponPayAmount());
						// Coupon orders always show this line, overriding the zero-credit rule
						// above.
						holder.rpMoneyView.setVisibility(View.VISIBLE);
					}else{
						//普通消费金额
						holder.moneyView.setText(String.valueOf("消费金额：¥" + NumberFormatUtil.formatWithGrouping(info.getOrderAmount())));
						//消费人品币购买金额
						holder.rpMoneyView.setText(String.valueOf("信用额度消费：¥"+ NumberFormatUtil.formatWithGrouping(info.getCreditPayAmount())));
					}
					
					//设置店铺名称
					holder.storeNameView.setText(info.getMerchantsName());
					//加载Logo
					holder.logoView.setTag(defaultLogoOptions.build(StringUtils.nullToEmpty(info
							.getMerchantsLogo()), context.getApplicationContext()));
					imageLoader.getLoader().load(holder.logoView);
					
					holder.statusButton.setVisibility(View.VISIBLE);
					// Each known status sets the button's enabled state, border color and text.
					// Unknown statuses fall through to an invisible button.
					if (LoanOrderStatus.INAUDING.equals(status)
							|| LoanOrderStatus.PASS.equals(status)) {
						holder.statusButton.setEnabled(false);
						holder.statusButton.setBorderColor(-10180619);
						holder.statusButton.setText("审核中");
					} else if (LoanOrderStatus.DELAY.equals(status)) { //逾期
						holder.statusButton.setEnabled(true);
						holder.statusButton.setBorderColor(-3145189);
						holder.statusButton.setText(String.valueOf("逾期: " + info.getRpGapDay() + "天"));
					} else if (LoanOrderStatus.INREFUND.equals(status)) { //还款中
						holder.statusButton.setEnabled(true);
						holder.statusButton.setBorderColor(-10180619);
						
						String desc = "剩余免息期: " + info.getRpGapDay() + "天";
						// Example: 1 gap day shows the due-tomorrow text, 0 shows due-today, and 5
						// shows the remaining-days text with 5.
						if (info.getRpGapDay() == 1) {
							desc = "明天到期";
						} else if (info.getRpGapDay() == 0) {
							desc = "今天到期";
						}
						holder.statusButton.setText(desc);
					} else if (LoanOrderStatus.REFUNDOVER.equals(status)) { //还款完成
						holder.statusButton.setEnabled(true);
						holder.statusButton.setBorderColor(-1719351239);
						holder.statusButton.setText("已还清");
					} else if (LoanOrderStatus.REJECT.equals(status)) { //被拒绝
						holder.statusButton.setEnabled(false);
						holder.statusButton.setBorderColor(-8075207);
						holder.statusButton.setText("被拒绝");
					} else if (LoanOrderStatus.LENDING.equals(status)) { //放款中
						holder.statusButton.setEnabled(false);
						holder.statusButton.setBorderColor(-10180619);
						holder.statusButton.setText("放款中");
					} else if (LoanOrderStatus.PAYING.equals(status)) { //支付中
						holder.statusButton.setEnabled(false);
						holder.statusButton.setBorderColor(-10180619);
						holder.statusButton.setText("支付中");
					} else if (LoanOrderStatus.CANOTPAY.equals(status)) { //可还款 
						holder.statusButton.setEnabled(true);
						holder.statusButton.setBorderColor(-10180619);
						
						String desc = "剩余免息期: " + info.getRpGapDay() + "天";
						if (info.getRpGapDay() == 1) {
							desc = "明天到期";
						} else if (info.getRpGapDay() == 0) {
							desc = "今天到期";
						}
						holder.statusButton.setText(desc);
					}  else {
						// INVISIBLE rather than GONE keeps the row layout the same size for
						// unknown statuses.
						holder.statusButton.setVisibility(View.INVISIBLE);
					}
				}
				
			}

			return view;
		}

	}

	/**
	 * Caches each record row's child views so a recycled row is rebound without new lookups.
	 */
	static final class ViewHolder {
		TextView orderNoView;
		TextView timeView;
		TextView moneyView;
		TextView rpMoneyView;
		TextView storeNameView;
		ImageView logoView; //商家标志显示
		RoundCornerBorderButton statusButton;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

		if (v.getId() == R.id.Button_Chongzhi) {
			trackEvent("RP054");
			// 代表已登录
            if (context != null && UserSession.getInstance().getUserInfo() != null) {
                // Works only with a context and a signed-in user. The amount is the shortfall
                // computed by StringUtils.subtract when the amount owed is above the balance, and
                // an empty string otherwise.
                RechargeLauncher.startRecharge(this, unrepaymentAmount > rpAssetAmount ? ("" + StringUtils.subtract(unrepaymentAmount, rpAssetAmount)) : "", "", "", 2000);
            }
            
           return;
		}

		if (v.getId() == R.id.Button_Repay) {
			// Takes copies of both amounts as they are when the dialog is created.
			double creditAmount = unrepaymentAmount;
			double rpAssetAmount = this.rpAssetAmount;
			
			LifePayConfirmDialog dialog = new LifePayConfirmDialog(context);
			dialog.setAmounts(creditAmount, rpAssetAmount);
			dialog.setPayListener(new LifeRecordDeleteClickListener(LifeRecordListActivity.this, dialog));
			dialog.show();

			return;
		}
	}

	final class RepayTask extends AsyncTask {
		Dialog dialog;

		@Override
		protected Object doInBackground(Object[] params) {
			String[] strParams = (String[]) params;
			return InvestApi.createInvestOrder(strParams[0], strParams[1], strParams[2], strParams[3],strParams[4]);
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			// The base onPostExecute still runs before the progress dialog is dismissed.
			super.onPostExecute(response);

			UiHelper.dismissDialog(dialog);

			if (response == null) {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			} else if ("0".equals(response.getCode())) {
				UiHelper.showToast(context, true, "还款成功");
				
				//发送消息，通知其他页面
				UserSession.getInstance().getEventDispatcher().dispatchEvent(27, null, null);
				
				// Resetting to page 1 makes the reload replace the whole list and refresh the
				// header amounts. loadRecords still does nothing if a load is already running.
				pageIndex = 1;//更新订单列表
				loadRecords();
			} else {
				UiHelper.showToast(context, true, response.getMsg());
			}
		}

		protected void onPreExecute() {
			super.onPreExecute();
			dialog = UiHelper.showProgressDialog(context, null, "正在提交数据，请稍后...");
		}

	}

	final class LoadPayPeriodTask extends AsyncTask {
		private Dialog dialog;
		private String tenderId;

		@Override
		protected Object doInBackground(Object[] params) {
			String[] strParams = (String[]) params;
			return LoanApi.getLoanPayPeriod(strParams[0], strParams[1],tenderId);
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			
			UiHelper.dismissDialog(dialog);
			// A null response only dismisses the progress dialog and shows no message.
			if (response != null && "0".equals(response.getCode())) {
				
				if(response.getData()!=null){
					currentPeriodInfo = (LoanPayPeriodInfo)response.getData();	
					
					//判断是否为人品付订单
					if(currentPeriodInfo.getTendercategory() == 1){
						
						// Unlike checkRepay, the recharge asks for the full all-period amount, not
						// the shortfall.
						if(currentPeriodInfo.getAvailableassets()<currentPeriodInfo.getAllPeriodAccount()){
							RechargeLauncher.startRecharge(LifeRecordListActivity.this, ""+currentPeriodInfo.getAllPeriodAccount(), "", "", 2000);					
						}else{
							UserInfo userInfo = UserSession.getInstance().getUserInfo();
							// The user id, token, the period's order auto id and two fixed "1"
							// values are passed positionally to InvestApi.createInvestOrder.
							String[] params = new String[]{
								userInfo.getUserId(),
								userInfo.getToken(),
								currentPeriodInfo.getOrderAutoId(),
								"1",
								"1"
							};
							RepayTask repayTask = new RepayTask();
							repayTask.execute(params);
						}					
						
					}else{
						UiHelper.showToast(context, false, "该还款订单不是人品付的订单请去我的借贷还款");
					}
				}
				
			} else if(response != null) {
				UiHelper.showToast(context, true, response.getMsg());
			}
		}

		protected void onPreExecute() {
			super.onPreExecute();
			dialog = UiHelper.showProgressDialog(context, true, 0, R.string.rp_getting_data);
		}

		public LoadPayPeriodTask(String tenderId) {
			super();
			this.tenderId = tenderId;
		}
	}

	// ///////////////////// Button Listeners ////////////////////

	public final void checkRepay(RpPayRecordInfo item) {
		if (item.getCreditPayAmount() > rpAssetAmount) {
			RechargeLauncher.startRecharge(this, "" + StringUtils.subtract(item.getCreditPayAmount(), rpAssetAmount), "", "", 2000);
			UiHelper.showToast(context, false, "账号余额不足，请充值后再来还款");
		} else {
			UserInfo userInfo = UserSession.getInstance().getUserInfo();
			LoadPayPeriodTask task = new LoadPayPeriodTask(
					item.getRpTenderId());

			task.execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
		}
	}

	/**
	 * Opens the detail dialog for a record, with both of its listeners bound to this activity and
	 * the same record.
	 */
	public final void showRecordDetail(RpPayRecordInfo item) {
		RpPayRecordDetailDialog dialog = new RpPayRecordDetailDialog(context);
		dialog.setPayRecordInfo(item);
		dialog.setPaymentListener(new LifeRecordDetailClickListener(this, item));
		dialog.setDocClickListener(new LifeRecordPayClickListener(this, item));
		dialog.show();
	}
	
	public final void openOrderDetail(RpPayRecordInfo item) {
		// A null item, or one whose canOption check fails, does nothing.
		if (item != null && item.canOption()) {
			Intent intent = new Intent();
			intent.setClass(context, LoanOrderDetailActivity.class);
			
			//传递订单ID编号
			intent.putExtra("order_id", item.getRpTenderId());
			intent.putExtra("order_no", item.getRpTenderNo());
			
			startActivity(intent);
		}
	}
}
