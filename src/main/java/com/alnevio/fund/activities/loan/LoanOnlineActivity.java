/*
 * Runs the online loan application screen: it loads the borrower's eligibility and loan terms,
 * quotes a monthly repayment for the chosen amount and term, and submits the application. onCreate
 * binds the views and starts LoadLoanInfoTask. That task's result fills the shared fields (term,
 * fee, available limit, bank card, server time), which refreshRepayment, onClick and
 * showConfirmDialog read later. Terms are picked in a two-wheel dialog, and quotes come from
 * LoadRepaymentTask. LoadImproveTaskTask either shows the confirmation dialog or opens a materials
 * page with request code 102, and a successful return from that page runs the check again.
 * SubmitLoanTask posts the application with a bank token and authorization password and closes the
 * screen on success.
 */
package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.api.LoanApi;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.fund.data.model.finance.BankCardInfo;
import com.alnevio.fund.data.model.loan.LoanMonthFeeInfo;
import com.alnevio.fund.data.model.loan.LoanRepaymentInfo;
import com.alnevio.fund.data.model.loan.LoanStagingRateInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.DateFormatCache;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @title 申请贷款
 *        <p/>
 *        1、点击申请
 *        <p/>
 *        2、用户验证
 *        <p/>
 *        3、信息完善 - 运营商信息
 */
public class LoanOnlineActivity extends UserInfoActivity implements View.OnClickListener {
    /** 常数值 */
    private static final int M = 100;
    /** 保留2为小数的格式化 */
    DecimalFormat plainAmountFormat;
    /**
     * Grouped two-decimal format used only by the confirmation dialog, so 5000 shows as 5,000.00
     * there while plainAmountFormat shows 5000.00 elsewhere.
     */
    private DecimalFormat groupedAmountFormat;
    protected String token;
    /** 贷款金额 */
    double loanAmount = 0;
    /** 可贷余额 */
    private double availableLimit = 0.0;
    /** 贷款月数 */
    int loanMonths = 3;
    /** 手续费 */
    double monthFee = 0.0;

    /** 上下文 */
    private Context context;
    /** 同意借款协议勾选框 */
    private CheckBox agreeProtocolBox;
    /** 贷款金额输入框 */
    private EditText loanAmountInput;
    /** UI: 借款月数 */
    TextView loanMonthText;
    /** UI: 手续费 */
    TextView loanFeeText;
    /** UI: 月供 */
    TextView monthPaymentText;
    /** UI: 含手续费 */
    TextView monthFeeText;
    /** 加载动画 */
    private ProgressBar repayProgress;
    /** 是否符合贷款标记 */
    public boolean qualified = false;
    /** 申请按钮 */
    Button applyButton;
    /** 银行卡信息 */
    BankCardInfo bankCard;
    /** 银行卡信息显示 */
    private TextView bankInfoText;
    /** 暂时不能显示提示 */
    private TextView unqualifiedText;
    /** 服务器时间 */
    public long serverTime;
    /** 贷款信息 */
    LoanStagingRateInfo stagingRateInfo;
    /** 贷款还款信息 */
    private LoanRepaymentInfo repaymentInfo;
    /** 小贷开关 */
    public boolean allowLoan = false;
    /** 最低借款金额 */
    public double minLoan;
    /** 完善更新借款 */
    public ImproveTaskInfo improveTask;

    /**
     * The order matters here: views are bound before listeners are attached, and the loan info
     * request starts last so its result has bound views and formats to write into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the authorization-password fetch at the end of onCreate gets this activity as
        // its context.
        this.context = this;
        this.setContentView(R.layout.activity_loan_online);
        super.setTitle(R.string.loan_online_title);
        // Must run before any listener or format setup below, because those calls dereference the
        // fields that bindView assigns.
        bindView();
        loanAmountInput.addTextChangedListener(new AmountTextWatcher(this));
        agreeProtocolBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        agreeProtocolBox.setPadding(0, 0, 0, 0);
        // Both formats use the default locale's symbols and DecimalFormat's half-even rounding, so
        // 12.345 becomes 12.34 and 12.355 becomes 12.36.
        this.plainAmountFormat = new DecimalFormat("#############0.00");
        this.groupedAmountFormat = new DecimalFormat("##,###,###,###,##0.00");
        /** 点击协议 */
        this.findViewById(R.id.TextView_Protocol1).setOnClickListener(this);
        this.findViewById(R.id.TextView_Protocol2).setOnClickListener(this);
        this.findViewById(R.id.TextView_Protocol3).setOnClickListener(this);
        this.findViewById(R.id.LinearLayout_Loan_Month).setOnClickListener(this);
        /** 申请按钮 */
        applyButton.setOnClickListener(this);
        /** 选择银行卡信息屏障 */
        this.findViewById(R.id.LinearLayout_Loan_BankInfo).setOnClickListener(this);
        // The cached improve task is read synchronously here; LoadImproveTaskTask later replaces
        // it in both the cache and the field.
        UserDataCache userDataCache = new UserDataCache(this);
        /** 完善更新借款 */
        improveTask = userDataCache.getImprove();
        /** 加载贷款信息 */
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // Without a session user no request is made, so the defaults stay in place: a 3-month
        // term, zero fee, zero limit and no bank card.
        if (userInfo != null) {
            new LoadLoanInfoTask().execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
        }
        /** 取授权密码 */
        PasswordVerifyDialog.fetchAuthPwd(context);
    }

    /** 初始化控件 */
    private void bindView() {
        loanAmountInput = (EditText) findViewById(R.id.EditText_Loan_Amount);
        loanMonthText = (TextView) findViewById(R.id.TextView_LoanMonth);
        loanFeeText = (TextView) findViewById(R.id.TextView_Loan_Fee);
        monthPaymentText = (TextView) findViewById(R.id.Textview_Month_Payment);
        monthFeeText = (TextView) findViewById(R.id.TextView_Loan_Month_Fee);
        repayProgress = (ProgressBar) findViewById(R.id.ProgressBar_Loan_RepayMent);
        applyButton = (Button) findViewById(R.id.Button_Apply_Loan);
        agreeProtocolBox = (CheckBox) findViewById(R.id.CheckBox_Agree_Protocol);
        bankInfoText = (TextView) findViewById(R.id.TextView_Loan_BankInfo);
        unqualifiedText = (TextView) findViewById(R.id.TextView_UnQualified);
    }

    /**
     * 资料完善页返回后重新获取完善信息任务
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // 102 is the request code LoadImproveTaskTask uses when it opens LoanZhiliaoActivity, so a
        // successful return from that page re-checks the profile tasks.
        case 102:
            if (resultCode == RESULT_OK) {
                // 获取完善信息任务
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                // The task's result either shows the confirmation dialog or opens the materials
                // page again, so this loop repeats until every required task is done.
                new LoadImproveTaskTask().execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
            }
            break;
        default:
            break;
        }
    }

    /**
     * 按当前金额和期数刷新月供信息
     */
    final void refreshRepayment() {
        // The labels are set right away from the local fields; when a quote arrives,
        // LoadRepaymentTask overwrites them with the server's months and fee.
        loanMonthText.setText(loanMonths + "个月");
        loanFeeText.setText(AppUtils.formatPercent(monthFee));
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // A zero amount skips the network and shows ￥0.00 with a zero fee line, because no quote
        // is needed for nothing borrowed.
        if (loanAmount == 0.0) {
            monthPaymentText.setText("￥" + plainAmountFormat.format(loanAmount));
            monthFeeText.setText("（含手续费￥0.0）");
        } else {
            // Each call starts a separate request with the amount and term as they are now; the
            // task keeps its own copies.
            new LoadRepaymentTask(loanAmount, loanMonths).execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the tracing agent before the switch handles it.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
        case R.id.Button_Apply_Loan:
            // The amount must be a non-zero multiple of 100 and no more than the available limit,
            // and a card must be chosen, before the password check starts. For example, 1250 fails
            // because 1250 % 100 is 50, and 1200.5 fails with a remainder of 0.5.
            if (this.loanAmount % M != 0 || this.loanAmount == 0) {
                UiHelper.showToast(this, true, "借贷金额必须为100的整数倍");
            } else if (this.loanAmount > this.availableLimit) {
                UiHelper.showToast(this, true, "借贷金额不能大于可贷余额");
            } else if (bankCard == null) {
                UiHelper.showToast(this, true, "请选择银行卡");
            } else {
                /** 选择银行卡使用密码验证 */
                PasswordVerifyDialog.show(this, new BankSelectCallback(this));
            }
            break;
        case R.id.LinearLayout_Loan_Month: // 借款时限-滚轮
            // The term picker repeats the amount checks, so the wheel only opens for an amount
            // that could be applied for.
            if (this.loanAmount % M != 0 || this.loanAmount == 0) {
                UiHelper.showToast(this, true, "借贷金额必须为100的整数倍");
            } else if (this.loanAmount > this.availableLimit) {
                UiHelper.showToast(this, true, "借贷金额不能大于可贷余额");
            } else if (this.stagingRateInfo == null || this.stagingRateInfo.getLoadFeeList() == null
                    || this.stagingRateInfo.getLoadFeeList().size() == 0) {
                // do nothing
            } else {
                // Starts on the first row unless a row's month equals the current term; with rows
                // for 1, 3 and 6 months and a term of 3, it starts at index 1.
                int defaultItem = 0;
                // Two parallel lists with one entry per fee row: the term label and its formatted
                // fee share an index, so both wheels stay row-aligned.
                List<String> yearItems = new ArrayList<String>();
                List<String> monthItems = new ArrayList<String>();
                for (LoanMonthFeeInfo loanMonthFeeInfo : this.stagingRateInfo.getLoadFeeList()) {
                    if (this.loanMonths == loanMonthFeeInfo.getMonth()) {
                        defaultItem = this.stagingRateInfo.getLoadFeeList().indexOf(loanMonthFeeInfo);
                    }
                    yearItems.add(loanMonthFeeInfo.getMonth() + "个月");
                    monthItems.add(AppUtils.formatPercent(loanMonthFeeInfo.getFee()));
                }
                MonthFeeDialog monthFeeDialog = new MonthFeeDialog(this, yearItems, monthItems);
                // TitleLayout
                TitleLayout titleLayout = monthFeeDialog.getTitleLayout();
                titleLayout.setOrangeStyle(); // 橙色主题
                titleLayout.setLeftCancel(); // 左侧：取消半透明按钮
                titleLayout.setRightSelect(); // 右侧：确定半透明按钮
                // WheelView year
                WheelView yearWheel = monthFeeDialog.getYearWheel();
                // WheelView month
                WheelView monthWheel = monthFeeDialog.getMonthWheel();
                // year
                int year = defaultItem;
                // Both wheels start at the same index, so the visible term and fee match. Right
                // padding on the term wheel and left padding on the fee wheel push the two columns
                // toward each other.
                monthFeeDialog.setupWheel(yearWheel, yearItems, 20, year,
                        0, AppUtils.dpToPx(this, 40),
                        Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                monthFeeDialog.setupWheel(monthWheel, monthItems, 15, year,
                        AppUtils.dpToPx(this, 20), 0,
                        Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // add OnTouchListener
                yearWheel.setOnTouchListener(new YearWheelTouchListener(this, monthWheel));
                // Each wheel's touch listener gets the other wheel, which ties the two columns
                // together while scrolling.
                monthWheel.setOnTouchListener(new MonthWheelTouchListener(this, yearWheel));
                // add OnClickListener
                titleLayout.getLeftLayout().setOnClickListener(
                        new CancelMonthFeeClickListener(this, monthFeeDialog));// left
                // Only the term wheel goes to the confirm listener, so the chosen row is taken
                // from that wheel's position.
                titleLayout.getRightLayout().setOnClickListener(
                        new MonthFeeConfirmClickListener(this, monthFeeDialog, yearWheel));
                // show
                monthFeeDialog.show();
            }
            break;
        case R.id.LinearLayout_Loan_BankInfo:
            break;
        case R.id.TextView_Protocol1: // 借款协议
        case R.id.TextView_Protocol2: // 服务协议
        case R.id.TextView_Protocol3: // 委托授权书
            // The type code is chosen per link: 4 for the loan agreement, 2 for the service
            // agreement, 3 for the authorization letter.
            String aggrementType = "";
            String webViewTitle = "";
            String key = "";
            if (v.getId() == R.id.TextView_Protocol1) {
                webViewTitle = "借款协议";
                aggrementType = "4";
            } else if (v.getId() == R.id.TextView_Protocol2) {
                webViewTitle = "贷后管理服务协议";
                aggrementType = "2";
            } else if (v.getId() == R.id.TextView_Protocol3) {
                webViewTitle = "委托授权书";
                aggrementType = "3";
            }
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            Map<String, String> valueMap = new HashMap<String, String>();
            valueMap.put("type", aggrementType);
            // 订单号
            valueMap.put("orderno", "");
            // The command payload carries the session's user id and token plus the type and an
            // empty order number; it is sent as a single data parameter.
            String data = CmdJsonBuilder.buildRequest(userInfo.getUserId(), userInfo.getToken(),
                    "D000152", "1.0.0", valueMap);
            params.add(new BasicNameValuePair("data", data));
            key = ApiUrls.rpdServiceUrl + "/aggrement.htm?";
            // Appends the encoded parameters to the agreement page address and returns the full
            // URL that the web page loads.
            key = HttpHelper.buildUrl(key, params);
            // The web page opens only when a URL was produced.
            if (!StringUtils.isEmpty(key)) {
                Intent intent = new Intent();
                intent.setClass(this, CommH5Activity.class);
                intent.putExtra("key_url", key);
                intent.putExtra("title", webViewTitle);
                // The extras give the web activity the address, its title and a flag for how the
                // back key behaves.
                intent.putExtra("back_key_finish", 1);
                startActivity(intent);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 加载贷款信息任务
     */
    final class LoadLoanInfoTask extends AsyncTask {

        /**
         * Shown in onPreExecute and dismissed first thing in onPostExecute, whatever the result.
         */
        private Dialog progressDialog;
        /**
         * Written on the background thread in doInBackground and read in onPostExecute. The two
         * requests run one after the other in a single task, and only the second is returned as
         * the result.
         */
        private CmdResponse qualifyResponse;

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(LoanOnlineActivity.this, true, 0,
                    R.string.rp_getting_data);
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Callers pass a String array of {userId, token}; execute's varargs hand it over as
            // params, so the casts hold.
            String userId = ((String[]) params)[0];
            String token = ((String[]) params)[1];
            // 获取资格
            qualifyResponse = LoanApi.getFlag(userId, token);
            // 获取贷款设置信息：分期和利率
            return LoanApi.getLoanStagingRate(userId, token);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);
            // Success depends only on the staging-rate response; if it failed, a retry dialog is
            // shown whatever the qualification request returned.
            if (response != null && response.getData() != null) {
                // 嵌套任务，取出数据，第一个请求是资格请求qualifyResponse
                qualified = false;
                allowLoan = false;
                if (qualifyResponse != null && qualifyResponse.getData() instanceof Boolean) {
                    boolean qualifyBoolean = (Boolean) qualifyResponse.getData();
                    // 获取资格
                    qualified = qualifyBoolean;
                }
                // The button state set here is overwritten below by the loan switch, so in the end
                // the switch alone decides whether the button is enabled. The qualified flag stays
                // only in the field.
                if (qualified) {
                    applyButton.setEnabled(true);
                    unqualifiedText.setVisibility(View.GONE);
                } else {
                    applyButton.setEnabled(false);
                    unqualifiedText.setVisibility(View.VISIBLE);
                }
                // end for 嵌套任务
                // 第二个获取贷款设置请求
                if (response.getData() != null) {
                    serverTime = response.getTime();
                    stagingRateInfo = (LoanStagingRateInfo) response.getData();
                    // With two or more fee rows, the second row becomes the default term and fee.
                    // For rows of 1, 3 and 6 months, the term becomes 3. With a single row, the
                    // 3-month default and zero fee remain.
                    if (stagingRateInfo.getLoadFeeList() != null
                            && stagingRateInfo.getLoadFeeList().size() > 1) {
                        loanMonths = stagingRateInfo.getLoadFeeList().get(1).getMonth();
                        monthFee = stagingRateInfo.getLoadFeeList().get(1).getFee();
                    }
                    // 小贷开关
                    allowLoan = stagingRateInfo.getAllow();
                    if (stagingRateInfo.getAllow()) {
                        applyButton.setEnabled(true);
                        unqualifiedText.setVisibility(View.GONE);
                    } else {
                        applyButton.setEnabled(false);
                        // A null tip shows as empty text rather than the string "null".
                        unqualifiedText.setText(StringUtils.nullToEmpty(stagingRateInfo.getTips()));
                        unqualifiedText.setVisibility(View.VISIBLE);
                    }
                    // The limit kept here is what onClick compares the entered amount against.
                    availableLimit = stagingRateInfo.getAvaillimit();
                    minLoan = stagingRateInfo.getMinLoan();
                    if (stagingRateInfo != null) {
                        // The amount is prefilled with the whole available limit. Setting the
                        // input text also fires the AmountTextWatcher attached in onCreate.
                        loanAmount = stagingRateInfo.getAvaillimit();
                        loanAmountInput.setText(plainAmountFormat.format(stagingRateInfo
                                .getAvaillimit()));
                    }
                    bankCard = stagingRateInfo.getCardInfo();
                    if (bankCard != null) {
                        String bankName = bankCard.getBankName();
                        // Any card type other than exactly "DEBIT" is labelled as a credit card; a
                        // debit card ending 1234 shows as the bank name, then 储蓄卡(尾号1234).
                        String cardTypeText = "DEBIT".equals(bankCard.getCardType()) ? " 储蓄卡"
                                : " 信用卡";
                        String showText = bankName + cardTypeText + "(尾号"
                                + bankCard.getBankCardNoTail() + ")";
                        bankInfoText.setText(showText);
                    } else {
                        bankInfoText.setText("");
                    }
                }
            } else {
                // A finishing activity gets no dialog, because showing a window on a finishing
                // activity can fail.
                if (isFinishing())
                    return;
                CommonDialog dialog = new CommonDialog(LoanOnlineActivity.this);
                dialog.setMessage("网络获取数据失败, 请稍后再试");
                dialog.setLeftButtonText("取消");
                dialog.setRightButtonText("重试");
                // The retry and cancel choices are handled by ExitDialogClickListener with this
                // activity.
                dialog.setOnButtonClickListener(new ExitDialogClickListener(LoanOnlineActivity.this));
                dialog.show();
            }
        }
    }

    /**
     * 计划还款任务
     */
    final class LoadRepaymentTask extends AsyncTask {

        /**
         * Amount and term are fixed when the task is built, so later edits to the activity's
         * fields do not change this request.
         */
        private double amount;
        private int months;

        /**
         * @param amount 金额
         * @param months 期数
         */
        public LoadRepaymentTask(double amount, int months) {
            this.amount = amount;
            this.months = months;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // The spinner stays visible for the length of the request; on completion it becomes
            // INVISIBLE, which keeps its layout space so the row does not shift.
            repayProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            String userId = ((String[]) params)[0];
            String token = ((String[]) params)[1];
            return LoanApi.getLoanRepayment(userId, token, amount, months);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            repayProgress.setVisibility(View.INVISIBLE);
            if (response != null && response.getData() != null) {
                if (response.getData() != null) {
                    repaymentInfo = (LoanRepaymentInfo) response.getData();
                    if (repaymentInfo != null) {
                        // The server's months and fee replace the labels that refreshRepayment
                        // wrote. The quote is stored in repaymentInfo for the monthly payment line
                        // of the confirmation dialog.
                        loanMonthText.setText(repaymentInfo.getMonths() + "个月");
                        loanFeeText.setText(AppUtils.formatPercent(repaymentInfo.getFee()));
                        monthPaymentText.setText("￥"
                                + plainAmountFormat.format(repaymentInfo.getMonthPayment()));
                        monthFeeText.setText("（含手续费￥"
                                + plainAmountFormat.format(repaymentInfo.getMonthFee()) + "）");
                    }
                }
            } else {
                // A server message is preferred over the generic failure toast.
                if (response != null && response.getMsg() != null) {
                    UiHelper.showToast(LoanOnlineActivity.this, true, response.getMsg());
                } else {
                    UiHelper.showToast(LoanOnlineActivity.this, true, "获取数据失败,请稍后再试");
                }
            }
        }
    }

    /**
     * 提交借款任务
     */
    final class SubmitLoanTask extends AsyncTask {

        private Dialog progressDialog;
        private double amount;
        private int months;

        /**
         * @param amount 金额
         * @param months 期数
         */
        public SubmitLoanTask(double amount, int months) {
            this.amount = amount;
            this.months = months;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(LoanOnlineActivity.this, true, 0,
                    R.string.rp_submiting_data);
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            String userId = ((String[]) params)[0];
            String token = ((String[]) params)[1];
            // Callers must pass four strings in this order: user id, token, bank token,
            // authorization password.
            String bankToken = ((String[]) params)[2];
            String authPwd = ((String[]) params)[3];
            return LoanApi.submitLoanApply(userId, token, amount, months, bankToken, authPwd);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);

            // Code "0" means success. The session's event dispatcher then announces it, a toast is
            // shown, and the screen closes. Any other code shows the server message or a generic
            // failure text.
            if (response != null && "0".equals(response.getCode())) {
                // 借款成功
                UserSession.getInstance().getEventDispatcher()
                        .dispatchEvent(8, null, null);
                UiHelper.showToast(LoanOnlineActivity.this, true, "恭喜你！您已顺利完成借贷申请，请耐心等待审核！");
                LoanOnlineActivity.this.finish();
            } else if (response != null && response.getMsg() != null) {
                UiHelper.showToast(LoanOnlineActivity.this, true, response.getMsg());
            } else {
                UiHelper.showToast(LoanOnlineActivity.this, true, "提交数据失败,请稍后再试");
            }
        }
    }

    /**
     * Fetches the borrower's profile-task status, caches it, and decides whether the loan can go
     * to confirmation or the materials page must be completed first.
     */
    final class LoadImproveTaskTask extends AsyncTask {

        private Dialog progressDialog;

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(LoanOnlineActivity.this, "", "资料核实中...");
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            String userId = ((String[]) params)[0];
            String token = ((String[]) params)[1];
            return CreditApi.getImproveTaskInfo(userId, token);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);

            // The application context is used so the cache does not hold this activity.
            UserDataCache userDataCache = new UserDataCache(getApplicationContext());
            if (response != null && "0".equals(response.getCode())
                    && response.getData() != null) {
                ImproveTaskInfo improveTaskInfo = (ImproveTaskInfo) response.getData();
                // 向缓存中存入数据
                userDataCache.setImprove(improveTaskInfo);
                improveTask = improveTaskInfo;
                // Confirmation needs every one of these: the contacts flag set to "1", plus both
                // isDianShang and isYunYing tasks finished and not overdue. If any check fails,
                // the materials page opens instead.
                if (improveTask != null
                        && "1".equals(improveTask.getIsAddContact())
                        && improveTask.isDianShangFinish() && !improveTask.isDianshangOverdue()
                        && improveTask.isYunYingFinish() && !improveTask.isYunYingOverdue()) {
                    showConfirmDialog();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(LoanOnlineActivity.this, LoanZhiliaoActivity.class);
                    // The result comes back through onActivityResult with code 102, which runs
                    // this task again.
                    startActivityForResult(intent, 102);
                }
            } else {
                // A failed fetch leaves the cache and improveTask as they were.
                UiHelper.showToast(LoanOnlineActivity.this, true, "网络获取数据失败, 请稍后再试");
            }
        }
    }

    /**
     * 提交借款:弹出对话框确认借款
     */
    final void showConfirmDialog() {
        // Builds the confirmation dialog from the current amount, term, quote and card; its submit
        // and cancel listeners take it from there.
        final LoanConfirmDialog confirmDialog = new LoanConfirmDialog(this);
        TextView tv = confirmDialog.getAmount();
        TextView tv2 = confirmDialog.getMonthInterest();
        TextView tv3 = confirmDialog.getMonthTime();
        TextView tv4 = confirmDialog.getBank();
        tv.setText("￥" + groupedAmountFormat.format(loanAmount)); // 金额
        // The monthly payment is blank when no repayment quote has been loaded yet, for example
        // when the amount is zero.
        tv2.setText(repaymentInfo != null ? "￥"
                + groupedAmountFormat.format(repaymentInfo.getMonthPayment()) : ""); // 月供
        tv3.setText(loanMonths + "个月");
        if (bankCard != null) {
            String bankName = bankCard.getBankName();
            String cardTypeText = "DEBIT".equals(bankCard.getCardType()) ? " 储蓄卡" : " 信用卡";
            String showText = bankName + cardTypeText + "(尾号" + bankCard.getBankCardNoTail() + ")";
            tv4.setText(showText);
        } else {
            tv4.setText("");
        }
        confirmDialog.getSubmitButton().setOnClickListener(
                new ConfirmClickListener(LoanOnlineActivity.this, confirmDialog));
        confirmDialog.getCancelButton().setOnClickListener(
                new CancelClickListener(LoanOnlineActivity.this, confirmDialog));
        // 最后还款日：服务器时间加一个月减两天
        Calendar calendar = Calendar.getInstance();
        // serverTime comes from the loan info response; if that never loaded it is 0, and the date
        // is worked out from the epoch.
        calendar.setTime(new Date(serverTime));
        // The last repayment day is one month ahead minus two days, so the 15th becomes the 13th
        // of the next month. When the next month is shorter, adding a month first clamps to its
        // last day, and then the two days are subtracted.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -2);
        String lastRepayDate = DateFormatCache.getFormat("MM月dd日").format(calendar.getTime());
        confirmDialog.getDescription().setText("请在最后还款日" + lastRepayDate + "20:00前进行还款，逾期将收取滞纳金。");
        // Not cancelable, so back presses and outside taps do not dismiss it; only its submit and
        // cancel buttons close it.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

}
