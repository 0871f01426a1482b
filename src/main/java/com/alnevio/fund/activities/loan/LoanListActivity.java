/*
 * Shows the signed-in user's credit loans as a paged pull-to-refresh list and starts the repayment
 * flow for a chosen loan. loadList runs LoadListTask with the current pageIndex and filter, and
 * each successful response is appended through LoanListAdapter, which reads the same pageIndex to
 * decide whether to replace its rows first. For repayment, PeriodInfoTask fetches the repayment
 * channel and the period amounts, stores them in periodInfo and payType, then fills and shows
 * either the Yilian or the Xinlang dialog through updateYilianDialog or updateXinglangDialog.
 * YilianPayTask hands a signed order to a payment plugin activity and names the broadcast action
 * that repayReceiver listens for. RepayQueryTask then polls the order state, and RepaySmsTask and
 * SubmitOrderTask handle the SMS-code order path.
 */
package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.invest.SmsCodeDialog;
import com.alnevio.fund.activities.loan.dialog.LoanXinlangDialog;
import com.alnevio.fund.activities.loan.dialog.LoanYilianDialog;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.BankApi;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.LoanApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.LoanOrderStatus;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.finance.BankCardInfo;
import com.alnevio.fund.data.model.finance.YilianOrderInfo;
import com.alnevio.fund.data.model.invest.InvestCreateOrderInfo;
import com.alnevio.fund.data.model.loan.LoanPayPeriodInfo;
import com.alnevio.fund.data.model.loan.MyLoanListInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.DateFormatCache;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.brinetec.android.plugin.BrinetecPluginLoadingActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的贷款列表页
 */
public class LoanListActivity extends UserInfoActivity {

    /**
     * Holds the list rows. Its appendItems reads this activity's pageIndex, so pageIndex must
     * still hold the page just loaded when the rows are handed over.
     */
    LoanListAdapter adapter;

    /**
     * The pull-to-refresh list. Its mode is switched between PULL_FROM_START and BOTH after each
     * load, depending on whether the last page had rows.
     */
    PullToRefreshListView listView;

    /**
     * The one list load that may be in flight. loadList cancels it before starting a new one, so
     * two pages are not fetched at the same time.
     */
    private LoadListTask listTask;

    /**
     * Sent unchanged to LoanApi.getMyLoanList. This class only sets "all" or "wait", and the
     * title's right-hand text shows the other choice.
     */
    String filter = "all";

    /**
     * One-based page number sent to the server. It goes up by one after every successful response,
     * even an empty one, and when it is 1 the adapter clears its rows before appending.
     */
    int pageIndex = 1;

    /**
     * Selects both the dialog and the amounts shown in it. The "part" values show the current
     * period and the "all" values show every remaining period. PeriodInfoTask sets it to one of
     * the two "part" values from the channel lookup.
     */
    String payType = "loan_yilian_part";

    /**
     * Two decimals with no grouping separator, e.g. 1234.5 is formatted as "1234.50". It is used
     * for every amount inside the repayment dialogs.
     */
    private DecimalFormat decimalFormat;

    /**
     * Built on first use in PeriodInfoTask and reused for later loans. updateXinglangDialog
     * requires it to be non-null.
     */
    LoanXinlangDialog xinglangDialog;

    /**
     * Built on first use in PeriodInfoTask and reused. updateYilianDialog requires it to be
     * non-null.
     */
    LoanYilianDialog yilianDialog;
    
    /**
     * The last order returned by YilianPayTask, whose fields fill the plugin request.
     */
    YilianOrderInfo yilianOrder;
    
    /**
     * Period amounts and bank card for the loan being repaid. It is set by PeriodInfoTask before
     * either dialog update method runs, and both of those methods read it without a null check.
     */
    LoanPayPeriodInfo periodInfo;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private BroadcastReceiver repayReceiver;
    
    /**
     * Filled by RepaySmsTask when order creation returns code "0" with data.
     */
    public InvestCreateOrderInfo createOrderInfo;
    
    /**
     * 为1时只显示待还的贷款
     */
    private int loanPay = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the filter is chosen, because loan_pay 1 switches the first
        // request to "wait".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loanPay = bundle.getInt("loan_pay",0);
        }
        setContentView(R.layout.activity_loan_list_rp);
        // Two-decimal format for the repayment dialogs; rows use the adapter's own grouped format
        // instead.
        decimalFormat = new DecimalFormat("#############0.00");
        // With loan_pay 1 the first load asks only for loans waiting to be repaid.
        if(loanPay == 1){
        	filter = "wait";
        }

        TitleLayout titleLayout = getTitleLayout();
        titleLayout.setCenterText("信用贷");
        // The filter listener receives the title layout as well, so it can change the right-hand
        // text.
        titleLayout.getRightLayout().setOnClickListener(new LoanFilterClickListener(this,titleLayout));
        titleLayout.setRightTextColor(0xFF007AFF);
        // The right-hand text names the choice not in effect: "仅待还" (only pending) under "all" and
        // "显示全部" (show all) under "wait".
        if(filter.equals("all"))
        	titleLayout.setRightText("仅待还");
        else if(filter.equals("wait"))
        	titleLayout.setRightText("显示全部");

        listView = (PullToRefreshListView) findViewById(R.id.ListView_Loan_List);
        adapter = new LoanListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LoanOrderItemClickListener(this));
        // Only pull-down works until the first response arrives; LoadListTask switches to BOTH
        // once rows exist.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new LoanListRefreshListener(this));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // The first load resets to page 1 and clears the rows so appendItems starts fresh.
        // setRefreshing shows the spinner until onRefreshComplete runs in LoadListTask.
        pageIndex = 1;
        listView.setRefreshing(true);
        adapter.clear();
        loadList();
        
        // Listens for the action that YilianPayTask passes to the payment plugin as its
        // "Broadcast" extra, so the plugin's result comes back to this activity.
        repayReceiver = new YilianRepayReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alnevio.fund.yilian_repay");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        registerReceiver(repayReceiver, intentFilter);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after unregistering keeps a second onDestroy pass from
        // unregistering twice, which would throw.
        if (repayReceiver != null) {
            unregisterReceiver(repayReceiver);
            repayReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
    	super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the user from the session on every call, so a null UserInfo here throws before any
     * request is made. The page and filter are read later, in the background task.
     */
    final void loadList() {
        if (listTask != null) {
            listTask.cancel();
        }
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        listTask = new LoadListTask();
        listTask.execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
    }

    final class LoadListTask extends AsyncTask {

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // The full-screen loading view is shown only for a first page over an empty list, so a
            // pull-to-refresh over existing rows keeps them visible.
            if (pageIndex == 1 && adapter.getCount() == 0) {
                findViewById(R.id.LinearLayout_Loading).setVisibility(View.VISIBLE);
            }
            // The empty hint is hidden during every load and shown again only when page 1 comes
            // back empty.
            findViewById(R.id.TextView_Loan_Empty_Hint).setVisibility(View.INVISIBLE);
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Expects a String array of exactly userId then token, as built in loadList.
            String userId = ((String[]) params)[0];
            String token = ((String[]) params)[1];
            // pageIndex and filter are read at the moment the request runs, not when the task was
            // created.
            CmdResponse response = LoanApi.getMyLoanList(userId, token, pageIndex, filter);
            return response;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            // Ends the pull animation and hides the loading view in every outcome, including
            // failures.
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            findViewById(R.id.LinearLayout_Loading).setVisibility(View.GONE);
            // On a null response or a non-"0" code pageIndex is left as is, so the next pull asks
            // for the same page again.
            if (response == null) {
            	UiHelper.showToast(LoanListActivity.this, true, R.string.rp_network_error);
            } else {
                if ("0".equals(response.getCode())) {
                    List<MyLoanListInfo> data = (List<MyLoanListInfo>) response.getData();
                    // An empty or null page limits pulling to the top, which ends load-more. The
                    // empty hint appears only when this was page 1.
                    if (data == null || data.isEmpty()) {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        if (pageIndex == 1) {
                            findViewById(R.id.TextView_Loan_Empty_Hint).setVisibility(View.VISIBLE);
                        }
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }

                    // Must run before pageIndex++, because appendItems clears the rows when
                    // pageIndex is 1. Example: page 1 returns 10 loans, the rows become those 10
                    // and pageIndex becomes 2, so the next pull-up asks for page 2.
                    adapter.appendItems(data);
                    pageIndex++;
                } else {
                	UiHelper.showToast(LoanListActivity.this, true, response.getMsg());
                }
            }
        }
    }

    final class LoanListAdapter extends BaseAdapter {
        /**
         * Kept for code that reaches the activity through the adapter.
         */
        final LoanListActivity activity = LoanListActivity.this;

        private List<MyLoanListInfo> items = new ArrayList<MyLoanListInfo>();

        /**
         * Adds a "￥" prefix, groups by three digits and keeps two decimals, e.g. 1234567.8 becomes
         * "￥1,234,567.80".
         */
        private DecimalFormat moneyFormat = new DecimalFormat("￥##,###,###,###,##0.00");
        
        /**
         * One listener is shared by every repay button. The loan it acts on comes from the
         * button's tag, which getView sets for each row.
         */
        private View.OnClickListener itemClickListener = new LoanItemClickListener(this);


        /**
         * When pageIndex is 1, the rows are replaced rather than appended, so a refresh that
         * returns an empty list empties the screen. A null list counts as no rows.
         */
        public final void appendItems(List<MyLoanListInfo> data) {
            if (pageIndex == 1) {
                items.clear();
            }
            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }

        public final void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            // Positions outside the list return null, and getView then leaves the row as it is.
            if (position < items.size() && position >= 0) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0, so stable ids are not available to the list.
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Views are inflated only when no recycled view is offered. Their children are looked
            // up once and cached in a ViewHolder stored as the view's tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_item_my_loan_rp, null);

                ViewHolder holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.TextView_Loan_Name);
                holder.orderNoView = (TextView) convertView.findViewById(R.id.TextView_Loan_OrderNo);
                holder.statusView = (ImageView) convertView.findViewById(R.id.ImageView_Loan_Status);
                holder.remainDaysView = (TextView) convertView.findViewById(R.id.TextView_Loan_RemainDays);
                holder.dateView = (TextView) convertView.findViewById(R.id.TextView_Loan_Date);
                holder.stageCountView = (TextView) convertView.findViewById(R.id.TextView_Loan_Stage_Count);
                holder.currentAmountView = (TextView) convertView.findViewById(R.id.TextView_Loan_Curr_State_Repay_Amount);
                holder.totalAmountView = (TextView) convertView.findViewById(R.id.TextView_Loan_Total_Amount);
                holder.paidCountView = (TextView) convertView.findViewById(R.id.TextView_Loan_Has_Repay_Count);


                holder.repayButton = (TextView) convertView.findViewById(R.id.Button_Loan_Repayment);
                // The listener is attached once, at inflate time, and survives recycling because
                // it is shared.
                holder.repayButton.setOnClickListener(itemClickListener);

                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            MyLoanListInfo item = (MyLoanListInfo) getItem(position);
            if (item != null) {
                holder.nameView.setText(item.getProductName());
                holder.orderNoView.setText(item.getOrderNo());

                String status = item.getStatus();
                // The tag is set before the status branches, so a recycled button always refers to
                // the loan now shown in its row.
                holder.repayButton.setTag(item);
                // Auditing, approved and "0" statuses have no schedule yet. Every schedule field
                // shows "/", only the credit amount is filled in, and repayment is disabled.
                if (LoanOrderStatus.INAUDING.equals(status) || LoanOrderStatus.PASS.equals(status) || "0".equals(status)) {
                    holder.statusView.setImageResource(R.drawable.rp_loan_status_shenhezhong);
                    holder.remainDaysView.setText("");
                    holder.remainDaysView.setTextColor(0xFFFCB712);
                    holder.dateView.setText("/");
                    holder.stageCountView.setText("/");
                    holder.currentAmountView.setText("/");
                    holder.currentAmountView.setTextColor(0xFFA0A0A0);
                    holder.totalAmountView.setText(moneyFormat.format(item.getCreditAmount()));
                    holder.paidCountView.setText("/");

                    holder.repayButton.setEnabled(false);
                } else if (LoanOrderStatus.DELAY.equals(status)) {
                    holder.statusView.setImageResource(R.drawable.rp_loan_status_yuqi);
                    holder.remainDaysView.setText(item.getGapDays() + "天");
                    holder.remainDaysView.setTextColor(0xFFE83C3C);
                    holder.dateView.setText(item.getExpireDate());
                    holder.stageCountView.setText(item.getDivideTimes() + "期");
                    holder.currentAmountView.setText(moneyFormat.format(item.getNewBalance()));
                    holder.currentAmountView.setTextColor(0xFFEF7824);
                    holder.totalAmountView.setText(moneyFormat.format(item.getCreditAmount()));
                    holder.paidCountView.setText(item.getPaidDivideTimes() + "期");

                    holder.repayButton.setEnabled(true);
                } else if (LoanOrderStatus.INREFUND.equals(status)) {
                    holder.statusView.setImageResource(R.drawable.rp_loan_status_daoqi);
                    holder.remainDaysView.setText(item.getGapDays() + "天");
                    holder.remainDaysView.setTextColor(0xFF76BA41);
                    holder.dateView.setText(item.getExpireDate());
                    holder.stageCountView.setText(item.getDivideTimes() + "期");
                    holder.currentAmountView.setText(moneyFormat.format(item.getNewBalance()));
                    holder.currentAmountView.setTextColor(0xFFEF7824);
                    holder.totalAmountView.setText(moneyFormat.format(item.getCreditAmount()));
                    holder.paidCountView.setText(item.getPaidDivideTimes() + "期");

                    holder.repayButton.setEnabled(true);
                } else if (LoanOrderStatus.REFUNDOVER.equals(status)) {
                    holder.statusView.setImageResource(R.drawable.rp_loan_status_yihuanqing);
                    holder.remainDaysView.setText("");
                    holder.dateView.setText(item.getExpireDate());
                    holder.stageCountView.setText(item.getDivideTimes() + "期");
                    holder.currentAmountView.setText("/");
                    holder.currentAmountView.setTextColor(0xFFA0A0A0);
                    holder.totalAmountView.setText(moneyFormat.format(item.getCreditAmount()));
                    holder.paidCountView.setText(item.getPaidDivideTimes() + "期");

                    holder.repayButton.setEnabled(false);
                } else if (LoanOrderStatus.REJECT.equals(status)) {
                    holder.statusView.setImageResource(R.drawable.rp_loan_status_jujue);
                    holder.remainDaysView.setText("");
                    holder.dateView.setText("/");
                    holder.stageCountView.setText("/");
                    holder.currentAmountView.setText("/");
                    holder.currentAmountView.setTextColor(0xFFA0A0A0);
                    holder.totalAmountView.setText(moneyFormat.format(item.getCreditAmount()));
                    holder.paidCountView.setText("/");

                    holder.repayButton.setEnabled(false);
                } else if (LoanOrderStatus.LENDING.equals(status)) {
                    holder.statusView.setImageResource(R.drawable.rp_loan_status_fangkuanzhong);
                    holder.remainDaysView.setText("");
                    holder.remainDaysView.setTextColor(0xFFFCB712);
                    holder.dateView.setText("/");
                    holder.stageCountView.setText("/");
                    holder.currentAmountView.setText("/");
                    holder.currentAmountView.setTextColor(0xFFA0A0A0);
                    holder.totalAmountView.setText(moneyFormat.format(item.getCreditAmount()));
                    holder.paidCountView.setText("/");

                    holder.repayButton.setEnabled(false);
                } else if (LoanOrderStatus.PAYING.equals(status)) {
                    holder.statusView.setImageResource(R.drawable.rp_loan_status_huankuanzhong);
                    holder.remainDaysView.setText("");
                    holder.remainDaysView.setTextColor(0xFF76BA41);
                    holder.dateView.setText(item.getExpireDate());
                    holder.stageCountView.setText(item.getDivideTimes() + "期");
                    holder.currentAmountView.setText(moneyFormat.format(item.getNewBalance()));
                    holder.currentAmountView.setTextColor(0xFFEF7824);
                    holder.totalAmountView.setText(moneyFormat.format(item.getCreditAmount()));
                    holder.paidCountView.setText(item.getPaidDivideTimes() + "期");

                    holder.repayButton.setEnabled(false);
                } else if (LoanOrderStatus.CANOTPAY.equals(status)) {
                    holder.statusView.setImageResource(R.drawable.rp_loan_status_chuzhangzhong);
                    holder.remainDaysView.setText(item.getGapDays() + "天");
                    holder.remainDaysView.setTextColor(0xFFA945CA);
                    holder.dateView.setText(item.getExpireDate());
                    holder.stageCountView.setText(item.getDivideTimes() + "期");
                    holder.currentAmountView.setText(moneyFormat.format(item.getNewBalance()));
                    holder.currentAmountView.setTextColor(0xFFEF7824);
                    holder.totalAmountView.setText(moneyFormat.format(item.getCreditAmount()));
                    holder.paidCountView.setText(item.getPaidDivideTimes() + "期");

                    if (item.isIssina() == 0) {
                        holder.repayButton.setEnabled(true);
                    } else {
                        holder.repayButton.setEnabled(false);
                    }
                }
            }

            return convertView;
        }
    }

    /**
     * Caches one row's child views, so getView does not search the layout again for recycled rows.
     */
    static final class ViewHolder {
        TextView nameView;

        TextView orderNoView;

        ImageView statusView;

        TextView remainDaysView;

        TextView dateView;

        TextView stageCountView;

        TextView currentAmountView;

        TextView totalAmountView;

        TextView paidCountView;

        /**
         * A TextView used as the repay button. Its tag holds the MyLoanListInfo of the row that
         * currently owns it.
         */
        TextView repayButton;
    }

    /**
     * 分期信息
     */
    final class PeriodInfoTask extends AsyncTask {

    	/**
    	 * Shown in onPreExecute and dismissed before any result is handled, so it closes on
    	 * success and on failure.
    	 */
    	private Dialog progressDialog;

    	String orderId;

    	MyLoanListInfo loanInfo;

    	/**
    	 * Left at 0 when the channel lookup fails or returns no data; onPostExecute then falls
    	 * back to the Yilian dialog.
    	 */
    	int periodType;

    	/**
    	 * Makes two calls in a row: the channel lookup keyed by the loan's autoId, then the period
    	 * amounts keyed by orderId. Only the second response is returned, so a failed channel
    	 * lookup does not stop the dialog.
    	 */
    	@Override
    	protected final Object doInBackground(Object[] params) {
    		String userId = ((String[]) params)[0];
    		String token = ((String[]) params)[1];
    		CmdResponse response = InvestApi.getThirdWay(userId, token, loanInfo.getAutoId());
    		// The channel is expected as an Integer, where 1 means Yilian and 2 means Xinlang, as
    		// the inline note says.
    		if(response != null && response.getData()!=null){
    			//还款通道方式（1：易联；2：新浪）
    			periodType = (Integer)response.getData();
    		}
    		return LoanApi.getLoanPayPeriod(userId, token, orderId);
    	}

    	/**
    	 * orderId is used for the period request, and loanInfo is later attached to periodInfo so
    	 * the dialogs can check its status.
    	 */
    	public PeriodInfoTask(String orderId, MyLoanListInfo loanInfo) {
    		this.orderId = orderId;
    		this.loanInfo = loanInfo;
    	}

    	@Override
    	protected final void onPreExecute() {
    		super.onPreExecute();
    		progressDialog = UiHelper.showProgressDialog(LoanListActivity.this, true, 0, R.string.rp_getting_data);
    	}

    	@Override
    	protected final void onPostExecute(Object result) {
    		CmdResponse response = (CmdResponse) result;
    		super.onPostExecute(response);
    		UiHelper.dismissDialog(progressDialog);
    		if(response == null){
    			UiHelper.showToast(LoanListActivity.this, true, R.string.rp_network_error);
    		}else if(!"0".equals(response.getCode())){
    			UiHelper.showToast(LoanListActivity.this, true, response.getMsg());
    		}else{
    			if (response.getData() != null) {
    				// Attaching the list item lets the update methods test for the CANOTPAY status
    				// and read its start time.
    				periodInfo = (LoanPayPeriodInfo)response.getData();
    				periodInfo.setMyLoanListInfo(loanInfo);
    				// Maps the channel to a payType: 1 gives "loan_yilian_part", 2 gives
    				// "loan_xinglang_part", and anything else, such as 0 after a failed lookup,
    				// gives "loan_yilian_part".
    				if(periodType ==1 ){
    					payType = "loan_yilian_part";
    				}else if(periodType ==2){
                        payType = "loan_xinglang_part";
    				}else{
    					payType = "loan_yilian_part";
    				}
                    // After the mapping above, only the Yilian part type reaches this branch; the
                    // Xinlang part type goes to the else branch.
                    if (payType == "loan_yilian_part"
                            || payType == "loan_yilian_all") {
                        // The dialog is created once and then reused, so its listeners and
                        // contents are set again on every opening.
                        if(yilianDialog == null)
                            yilianDialog = new LoanYilianDialog(LoanListActivity.this);
                        BankCardInfo bankCardInfo = periodInfo.getBankCardInfo();
                        // The switch's tag carries the current payType. updateYilianDialog
                        // compares it with "loan_yilian_part" before showing the next-period
                        // notice.
                        yilianDialog.getRepayTypeSwitch().setTag(payType);
                        updateYilianDialog();
                        //点击确认还款按钮
                        yilianDialog.getRightButton().setOnClickListener(new PayClickListener(LoanListActivity.this));
                        // 易联支付方式选择点击事件
                        yilianDialog.getRepayTypeSwitch().setOnClickListener(new YilianFilterClickListener(LoanListActivity.this));
                        // Skips showing the dialog when the activity is finishing, since the
                        // response can arrive after the user has left.
                        if(!isFinishing()) {
                            yilianDialog.show();
                        }
                    }else{
                        if(periodInfo != null){
                            BankCardInfo bankCardInfo = periodInfo.getBankCardInfo();
                            if (xinglangDialog == null) {
                                xinglangDialog = new LoanXinlangDialog(LoanListActivity.this);
                            }
                            // Builds the card label from the bank name, a card-type word and the
                            // card's tail digits. Example: card type "01" with tail "1234" appends
                            // "储蓄卡  (尾号1234) " after the bank name. getCardType must be non-null
                            // here.
                            if (bankCardInfo != null) {
                                StringBuffer bankNameBuf = new StringBuffer();
                                bankNameBuf.append(StringUtils
                                        .nullToEmpty(bankCardInfo.getBankName()));

                                // Only "01" (储蓄卡, savings card) and "02" (信用卡, credit card) add a
                                // type word; other values add nothing.
                                if (bankCardInfo.getCardType().equals("01")) {
                                    bankNameBuf.append("储蓄卡 ");
                                } else if (bankCardInfo.getCardType().equals("02")) {
                                    bankNameBuf.append("信用卡 ");
                                }

                                bankNameBuf.append(" (尾号"
                                        + bankCardInfo.getBankCardNoTail() + ") ");
                                xinglangDialog.getBankInfo().setText(bankNameBuf.toString());
                            } else {
                                xinglangDialog.getBankInfo().setText("请添加银行卡");
                            }
                            // 还款或充值按钮
                            xinglangDialog.getRightButton().setOnClickListener(new LoanRepayClickListener(LoanListActivity.this));
                            // Stores the payType on the switch for its click listener, as in the
                            // Yilian branch.
                            xinglangDialog.getRepayTypeSwitch().setTag(payType);
                            // 新浪支付方式选择点击事件
                            xinglangDialog.getRepayTypeSwitch().setOnClickListener(new XinglangFilterClickListener(LoanListActivity.this));

                            // Fills amounts and texts before the dialog is shown.
                            updateXinglangDialog();
                            if(!isFinishing()) {
                                xinglangDialog.show();
                            }
                        }
                    }

                }
            }
    	}

    }

    /**
     * 去支付
     */
    final class YilianPayTask extends AsyncTask {

        /**
         * Shown while the order is fetched and dismissed before the result is handled.
         */
        Dialog progressDialog;


        public YilianPayTask() {
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(LoanListActivity.this, null, "正在提交数据，请稍后...");
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Expects exactly five strings, in this order: orderId, userId, token, ip and from.
            String orderId = ((String[]) params)[0];
            String userId = ((String[]) params)[1];
            String token = ((String[]) params)[2];
            String ip = ((String[]) params)[3];
            String from = ((String[]) params)[4];

            CmdResponse resp = BankApi.getYilianOrderInfo(
                    orderId, userId, token, ip, from);
            return resp;
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);
            if (response == null) {
                UiHelper.showToast(LoanListActivity.this, true, R.string.rp_network_error);
            } else {
                // Needs both code "0" and non-null data; a "0" code without data falls through to
                // the message toast.
                if ("0".equals(response.getCode()) && response.getData() != null) {
                    yilianOrder = (YilianOrderInfo)response.getData();
                    Intent intent = new Intent(LoanListActivity.this, BrinetecPluginLoadingActivity.class);
                    // Copies the signed order fields into the request the plugin reads. The keys
                    // must match what the plugin expects.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("Version", yilianOrder.getVersion());
                        // 商户代码
                        object.put("MerchantId", yilianOrder.getMerchantId());
                        // 商户订单号
                        object.put("MerchOrderId", yilianOrder.getMerchantOrderId());
                        // 交易金额
                        object.put("Amount", yilianOrder.getAmount());
                        // 交易时间
                        object.put("TradeTime", yilianOrder.getTradeTime());
                        // 订单号
                        object.put("OrderId", yilianOrder.getOrderId());
                        // 签名
                        object.put("Sign", yilianOrder.getSign());

                    } catch (JSONException e) {
                        // On a JSON error the trace is printed, and the object as filled so far is
                        // still sent.
                        e.printStackTrace();
                    }

                    // The request is passed to the plugin as JSON text, serialized through the
                    // instrumentation helper because object is a JSONObject.
                    String requestData = null;
                    if (!(object instanceof JSONObject)) {
                        requestData =  object.toString();
                    } else {
                        requestData = NBSJSONObjectInstrumentation.toString((JSONObject)object);
                    }
                    Logger.debug();

                    // The plugin gets the request, the broadcast action that repayReceiver is
                    // registered for, and the environment code from ApiUrls.
                    intent.putExtra("upPay.Req", requestData);
                    intent.putExtra("Broadcast", "com.alnevio.fund.yilian_repay");
                    intent.putExtra("Environment", ApiUrls.defaultTypeCode);
                    // The result is not returned here; it arrives later as the broadcast named
                    // above.
                    LoanListActivity.this.startActivity(intent);

                } else {
                    UiHelper.showToast(LoanListActivity.this, true, response.getMsg());
                }
            }
        }
    }

    /**
     * 提交订单
     */
    final class SubmitOrderTask extends AsyncTask {

        Dialog progressDialog;
        /**
         * The confirmation dialog is closed only on success, so after a failure the user can
         * correct the code and submit again.
         */
        Dialog confirmDialog;

        public SubmitOrderTask(Dialog confirmDialog) {
            this.confirmDialog = confirmDialog;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(LoanListActivity.this, null, "正在提交数据，请稍后...");
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Expects exactly five strings, in this order: orderNo, productCode, userId, token and
            // smsCode.
            String orderNo = ((String[]) params)[0];
            String productCode = ((String[]) params)[1];
            String userId = ((String[]) params)[2];
            String token = ((String[]) params)[3];
            String smsCode = ((String[]) params)[4];
            return InvestApi.confirmInvestOrder(orderNo, productCode, userId, token, smsCode);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);

            if (response == null) {
            	UiHelper.showToast(LoanListActivity.this, true, R.string.rp_network_error);
            } else {
            	// On success, shows the server message, sends event 26 through the session
            	// dispatcher and closes this screen.
            	if ("0".equals(response.getCode())) {
                    UiHelper.dismissDialog(confirmDialog);
                    UiHelper.showToast(LoanListActivity.this, true, response.getMsg());
        			UserSession.getInstance().getEventDispatcher().dispatchEvent(26, null, null);
                    finish();
                } else {
                	UiHelper.showToast(LoanListActivity.this, true, response.getMsg());
                }
            }
        }
    }

    /**
     * 重新获取验证码
     */
    final class RepaySmsTask extends AsyncTask {

    	Dialog progressDialog;
        /**
         * When true, a successful order only stores createOrderInfo and shows no SMS dialog.
         */
        private boolean needVerify = false;
        /**
         * Keeps the request strings so the resend button in the SMS dialog can repeat the same
         * call.
         */
        private String[] params;
        public  RepaySmsTask(boolean needVerify) {
        	this.needVerify = needVerify;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(LoanListActivity.this, null, "正在提交数据，请稍后...");
        }

        @Override
        protected final Object doInBackground(Object[] inparams) {
            // Expects exactly five strings, in this order: orderNo, productCode, userId, token and
            // transAmt.
            String orderNo = ((String[]) inparams)[0];
            String productCode = ((String[]) inparams)[1];
            String userId = ((String[]) inparams)[2];
            String token = ((String[]) inparams)[3];
            String transAmt = ((String[]) inparams)[4];
            params = (String[]) inparams;
            return InvestApi.createInvestOrder(
            		orderNo, productCode, userId, token, transAmt);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);

            if (response == null) {
                UiHelper.showToast(LoanListActivity.this, true, R.string.rp_network_error);
            } else {
                if ("0".equals(response.getCode())) {
                	// Stored on the activity so code outside this task can read the created order.
                	createOrderInfo = (InvestCreateOrderInfo) response
							.getData();
					if (createOrderInfo != null) {
						if(!needVerify){
							final LoanListActivity activity = LoanListActivity.this;
	                    	// The same parameter array goes to the resend listener, so resending
	                    	// uses the same order number and amount.
	                    	final String[] codeParam = params;
					    	SmsCodeDialog smsDialog = new SmsCodeDialog(activity);
					        final EditText smsCodeInput = smsDialog.getSmsCodeInput();

					        CounterDownButton sendCodeButton = smsDialog.getSendCodeButton();
					        final CounterDownButton sendCodeButtonParam = sendCodeButton;
					        sendCodeButton.setOnClickListener(new SendCodeClickListener(activity
		                    		,codeParam,sendCodeButtonParam));
					        sendCodeButton.setEnabledColor();
					        sendCodeButton.setCountingColor();
					        CounterDownButton sendCodeButtonDialog = sendCodeButton;

					        // The countdown starts, with 60, as soon as the dialog is built,
					        // before the dialog is shown.
					        sendCodeButtonDialog.startCountDown("", 60);
					        final SmsCodeDialog smsCodeDialog = smsDialog;
					        // The submit listener gets the code input and the dialog, so it can
					        // read the code and close the dialog.
					        smsDialog.setSubmitListener(new LoanIdentitySubmitListener(activity,smsCodeInput, smsCodeDialog));
					        if(!isFinishing()) {
					            smsDialog.show();
					        }
						}
                    } else {
                    	// Code "0" without order data is reported as a data error rather than a
                    	// success.
                    	UiHelper.showToast(LoanListActivity.this, false, "数据出错,请重试");
                    }
                } else {
                	UiHelper.showToast(LoanListActivity.this, true, response.getMsg());
                }
            }
        }
    }

    /**
     * Polls the Yilian order state in the background and reports the final state with a toast. It
     * closes the screen only when the state is 3.
     */
    final class RepayQueryTask extends AsyncTask {

        Dialog progressDialog;

        public RepayQueryTask() {
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(LoanListActivity.this, null, "正在还款中，请稍后...");
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Expects exactly four strings, in this order: orderId, userId, token and ip.
            String orderId = ((String[]) params)[0];
            String userId = ((String[]) params)[1];
            String token = ((String[]) params)[2];
            String ip = ((String[]) params)[3];

            // Blocks the background thread for the whole poll, which can take close to a minute;
            // the progress dialog stays up meanwhile.
            CmdResponse resp = queryRepayStatus(
                    orderId, userId, token, ip);
            return resp;
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);

            if (response == null) {
            	UiHelper.showToast(LoanListActivity.this, true, R.string.rp_network_error);
            } else {
                if ("0".equals(response.getCode()) && response.getData() != null) {
                    // State 3 is treated as repaid: it shows "还款成功", sends event 26 and finishes.
                    // State 2 shows "支付中", state 4 shows "支付失败", and any other state shows "还款失败".
                    Integer state = (Integer) response.getData();
                    if (state == 3 ) {
                        UiHelper.showToast(LoanListActivity.this, true, "还款成功");
                        UserSession.getInstance().getEventDispatcher().dispatchEvent(26, null, null);
                        finish();
                    } else if (state == 2) {
                        UiHelper.showToast(LoanListActivity.this, true, "支付中");
                    } else if (state == 4) {
                        UiHelper.showToast(LoanListActivity.this, true, "支付失败");
                    } else {
                        UiHelper.showToast(LoanListActivity.this, true, "还款失败");
                    }
                } else {
                	// A missing message shows as an empty toast instead of "null".
                	UiHelper.showToast(LoanListActivity.this, true, StringUtils.nullToEmpty(response.getMsg()));
                }
            }
        }

        /**
         * 轮询还款状态，直到成功或达到最大次数
         */
        private CmdResponse queryRepayStatus(String orderId,
                String userId, String token, String ip) {
            // Tries at most 10 times, 5000 ms apart. It returns at once when a response has code
            // "0" and state 3, otherwise it returns the last response, which may be null or any
            // other state. Worst case: 10 calls and 9 sleeps, or 45 s of waiting on top of the
            // calls.
            final int sleeptime = 5000;
            final int maxretry = 10;
            for (int i = 0; i < maxretry; ++i) {
                CmdResponse resp = BankApi.getYilianOrderState(orderId, userId, token, ip);

                if (resp != null) {
                    if ("0".equals(resp.getCode())) {
                        Integer status = (Integer) resp.getData();
                        if (status != null && status.intValue() == 3) {
                            return resp;
                        }
                    }
                }

                // The last try returns without sleeping, so no delay is added after the final
                // check.
                if (i == maxretry - 1 ) {
                    return resp;
                }

                try {
                    Thread.sleep(sleeptime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

    /**
     * Requires periodInfo and xinglangDialog to be set, and fills the dialog for the current
     * payType. Unlike updateYilianDialog, the bank label is set by the caller.
     */
    final void updateXinglangDialog(){
        if (payType == "loan_xinglang_part") {
            // When available assets do not cover this period's amount, the dialog offers a
            // recharge ("去充值") instead of immediate repayment. Example: assets 100.00 against a
            // period amount of 250.00 picks the recharge texts.
            if (periodInfo.getAvailableassets() < periodInfo.getCurrentperiodAccount()) {
                xinglangDialog.getRightButton().setText("去充值");
                xinglangDialog.getRepayTypeTitle().setText("先赚后还");
                xinglangDialog.getRepayDes()
                .setText(buildTipText("充值人品宝,还款日系统自动扣除应还金额，还款前帮您赚取高收益。"));
            } else {
            	xinglangDialog.getRightButton().setText("立即还款");
                xinglangDialog.getRepayTypeTitle().setText("立即还款");
                xinglangDialog.getRepayDes()
                .setText(buildTipText("将从人品宝和存钱罐中扣除应还金额。立即进行还款。"));
            }
            
            xinglangDialog.getDefault().setVisibility(View.GONE);
            xinglangDialog.getRepayTypeSwitch().setVisibility(View.VISIBLE);
            // Every amount uses two decimals without grouping, e.g. 250 becomes "￥250.00".
            xinglangDialog.getPaymentAmount().setText("￥" + decimalFormat.format(periodInfo.getCurrentperiodAccount()));
            xinglangDialog.getMonthFee().setText("月手续费：￥" + decimalFormat.format(periodInfo.getCurrentperiodFee()));
            xinglangDialog.getOverdue().setText("滞纳金：￥" + decimalFormat.format(periodInfo.getCurrentperiodLatepaymentfee()));
        	
            xinglangDialog.getMonthFee().setTextSize(12);
            MyLoanListInfo loanInfo = periodInfo.getMyLoanListInfo();
        	// For a CANOTPAY loan, the left button and the amount are hidden and the fee line is
        	// replaced by a notice giving the date after which the next period can be repaid.
        	if(loanInfo != null && loanInfo.getStatus().equals(LoanOrderStatus.CANOTPAY)){
        		xinglangDialog.getLeftButton().setVisibility(View.GONE);
        		xinglangDialog.getPaymentAmountLayout().setVisibility(View.GONE);
        		xinglangDialog.getMonthFee().setText("您完成本期的还款,请在" + formatDate(loanInfo.getStartTime()) + "之后进行下一期的还款操作。");
        		xinglangDialog.getOverdue().setText("");
        		xinglangDialog.getMonthFee().setTextSize(12);
        	}
            
            // The fee and late-fee lines are hidden when their all-period totals are 0, even in
            // this current-period branch.
            if (periodInfo.getAllPeriodFee() == 0) {
                xinglangDialog.getMonthFee().setVisibility(View.GONE);
            } else {
            	xinglangDialog.getMonthFee().setVisibility(View.VISIBLE);
            }

            if (periodInfo.getAllPeriodPaymentFee() == 0) {
            	xinglangDialog.getOverdue().setVisibility(View.GONE);
            } else {
            	xinglangDialog.getOverdue().setVisibility(View.VISIBLE);
            }
            
        } else if (payType == "loan_xinglang_all") {
        	// Repaying everything in advance always goes through recharge, and shows the
        	// all-period amount and fee totals.
        	xinglangDialog.getRightButton().setText("去充值");
        	xinglangDialog.getRepayDes()
                    .setText(buildTipText("充值人品宝,还款日系统自动扣除应还金额，还款前帮您赚取高收益。"));
        	xinglangDialog.getRepayTypeTitle().setText("提前全额还款");
            xinglangDialog.getDefault().setVisibility(View.GONE);
            xinglangDialog.getRepayTypeSwitch().setVisibility(View.GONE);

            xinglangDialog.getPaymentAmount().setText("￥" + decimalFormat.format(periodInfo.getAllPeriodAccount()));

            xinglangDialog.getMonthFee().setText("月手续费：￥" + decimalFormat.format(periodInfo.getAllPeriodFee()));
            
            xinglangDialog.getOverdue().setText("滞纳金：￥" + decimalFormat.format(periodInfo.getAllPeriodPaymentFee()));

            xinglangDialog.getMonthFee().setTextSize(12);
            if (periodInfo.getAllPeriodFee() == 0) {
            	xinglangDialog.getMonthFee().setVisibility(View.GONE);
            } else {
            	xinglangDialog.getMonthFee().setVisibility(View.VISIBLE);
            }

            if (periodInfo.getAllPeriodPaymentFee() == 0) {
            	xinglangDialog.getOverdue().setVisibility(View.GONE);
            } else {
            	xinglangDialog.getOverdue().setVisibility(View.VISIBLE);
            }
        } 
        // Runs after either branch, so the switch ends up hidden whatever the branch set.
        xinglangDialog.getRepayTypeSwitch().setVisibility(View.GONE);
    }
    
    /**
     * Requires periodInfo and yilianDialog to be set. It writes the bank label and then the
     * amounts for the "all" or "part" payType.
     */
    final void updateYilianDialog(){

        BankCardInfo bankCardInfo = periodInfo.getBankCardInfo();
        // Same label rule as the Xinlang dialog, e.g. type "02" with tail "5678" appends "信用卡
        // (尾号5678) ".
        if (bankCardInfo != null) {
            StringBuffer bankNameBuf = new StringBuffer();
            bankNameBuf.append(StringUtils.nullToEmpty(bankCardInfo.getBankName()));

            if (bankCardInfo.getCardType().equals("01")) {
                bankNameBuf.append("储蓄卡 ");
            } else if (bankCardInfo.getCardType().equals("02")) {
                bankNameBuf.append("信用卡 ");
            }

            bankNameBuf.append(" (尾号" + bankCardInfo.getBankCardNoTail() + ") ");
            yilianDialog.getBankInfo().setText(bankNameBuf.toString());
        } else {
            yilianDialog.getBankInfo().setText("请添加银行卡");
        }

        // Advance full repayment adds the penalty line ("违约金") and shows the total of all
        // remaining periods.
        if(payType == "loan_yilian_all"){
            yilianDialog.getRepayTypeTitle().setText("提前全额还款");
            //隐藏切换按钮
            yilianDialog.getRepayTypeSwitch().setVisibility(View.GONE);

            yilianDialog.getDefault().setVisibility(View.VISIBLE);
            yilianDialog.getDefault().setText("违约金：" + decimalFormat.format(periodInfo.getAllPeriodPenalty()));

            yilianDialog.getPaymentAmount().setText("￥" + decimalFormat.format(periodInfo.getAllPeriodAccount()));
            MyLoanListInfo loanInfo = periodInfo.getMyLoanListInfo();
            // The next-period notice needs the CANOTPAY status and a switch tag still equal to
            // "loan_yilian_part"; otherwise the all-period fee and late fee are shown.
            if(loanInfo != null && loanInfo.getStatus().equals(LoanOrderStatus.CANOTPAY) && "loan_yilian_part".equals(yilianDialog.getRepayTypeSwitch().getTag())){
            	yilianDialog.getMonthFee().setText("您完成本期的还款,请在" + formatDate(loanInfo.getStartTime()) + "之后进行下一期的还款操作。");
            	yilianDialog.getMonthFee().setTextSize(12);
            	yilianDialog.getOverdue().setText("");

            	// Hiding the left button, the amount and the bank rows leaves only the notice, so
            	// no payment is offered.
            	yilianDialog.getLeftButton().setVisibility(View.GONE);
            	yilianDialog.getPaymentAmountLayout().setVisibility(View.GONE);
            	yilianDialog.getBankInfoLayout().setVisibility(View.GONE);
            }else{
            	yilianDialog.getMonthFee().setText("月手续费：" + decimalFormat.format(periodInfo.getAllPeriodFee()));
            	yilianDialog.getMonthFee().setTextSize(11);
            	yilianDialog.getOverdue().setText("滞纳金：" + decimalFormat.format(periodInfo.getAllPeriodPaymentFee()));

            	yilianDialog.getLeftButton().setVisibility(View.VISIBLE);
            	yilianDialog.getPaymentAmountLayout().setVisibility(View.VISIBLE);
            	yilianDialog.getBankInfoLayout().setVisibility(View.VISIBLE);
            }
        }else if(payType=="loan_yilian_part" ){
            // Per-period repayment keeps the switch visible and shows only this period's amount,
            // fee and late fee.
            yilianDialog.getRepayTypeTitle().setText("还款");
            yilianDialog.getRepayTypeSwitch().setVisibility(View.VISIBLE);

            yilianDialog.getDefault().setVisibility(View.GONE);

            yilianDialog.getPaymentAmount().setText("￥" + decimalFormat.format(periodInfo.getCurrentperiodAccount()));

            MyLoanListInfo loanInfo = periodInfo.getMyLoanListInfo();
            if(loanInfo != null && loanInfo.getStatus().equals(LoanOrderStatus.CANOTPAY) && "loan_yilian_part".equals(yilianDialog.getRepayTypeSwitch().getTag())){
            	yilianDialog.getMonthFee().setText("您完成本期的还款,请在" + formatDate(loanInfo.getStartTime()) + "之后进行下一期的还款操作。");
            	yilianDialog.getMonthFee().setTextSize(12);
            	yilianDialog.getOverdue().setText("");

            	yilianDialog.getLeftButton().setVisibility(View.GONE);
            	yilianDialog.getPaymentAmountLayout().setVisibility(View.GONE);
            	yilianDialog.getBankInfoLayout().setVisibility(View.GONE);
            }else{
            	// The fee line uses size 11 here and size 12 for the notice text.
            	yilianDialog.getMonthFee().setTextSize(11);
            	yilianDialog.getMonthFee().setText("月手续费：" + decimalFormat.format(periodInfo.getCurrentperiodFee()));

            	yilianDialog.getOverdue().setText("滞纳金：" + decimalFormat.format(periodInfo.getCurrentperiodLatepaymentfee()));

            	yilianDialog.getLeftButton().setVisibility(View.VISIBLE);
            	yilianDialog.getPaymentAmountLayout().setVisibility(View.VISIBLE);
            	yilianDialog.getBankInfoLayout().setVisibility(View.VISIBLE);
            }
        }
    }
    
   



    /**
     * Places a warning icon in front of the tip text. Two spaces are added and the first is
     * covered by an ImageSpan at the drawable's own size, so "abc" becomes an icon, a space and
     * then "abc". The bounds must be set before the span is drawn.
     */
    private SpannableString buildTipText(String content) {
        Drawable drawable = getResources().getDrawable(R.drawable.rp_icon_chongzi_tanhao);
        SpannableString ss = new SpannableString("  " + content);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }
    
    /**
     * Turns epoch milliseconds into a "MM月dd日" month-day label for the next-period notice, e.g. a
     * March 5 timestamp becomes "03月05日".
     */
    private static String formatDate(long millis) {
        return DateFormatCache.format(DateFormatCache.getFormat("MM月dd日"), new Date(millis));
    }

}
