/*
 * Drives a cash-withdrawal screen. It reads a balance to prefill the amount, loads the user's bank
 * cards and withdrawal tips, and lets the user pick a card and a quick or normal mode before
 * submitting. Tip data from LoadTipTask fills the shared limit fields: remaining counts, minimum
 * amount, and the maintenance and balance-limit flags. refreshWithdrawView combines those fields
 * with the typed amount and the selected card to set the mode label, the hint and the apply
 * button's state and text. Account, config and event bus listeners are registered in onCreate and
 * removed in onDestroy, so those two methods must stay paired.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.loan.LoanChooSeBankDialog;
import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.api.usecase.banklist.GetBankListUseCCase;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestRecstStepInfo;
import com.alnevio.fund.data.model.invest.NewRecord;
import com.alnevio.fund.data.model.invest.QuxianTipInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.manager.ConfigManager;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.InputFilters;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@ValueAnnotation(value = "R007")
public class InvestQuxianActivity extends UserInfoActivity implements View.OnClickListener {

    /**
     * Int constants for the two withdrawal modes. QUICK is sent as 1 and NORMAL as 2 by
     * SubmitWithdrawTask, and the mode wheel shows QUICK at index 1 and NORMAL at index 0.
     */
    static final class WithdrawType {

        public static final int QUICK = 1;

        public static final int NORMAL = 2;

        private static final int[] VALUES = { QUICK, NORMAL };

        public static int[] values() {
            // Returns a copy, so callers cannot change the shared VALUES array.
            return (int[]) VALUES.clone();
        }

        protected WithdrawType() {
        }
    }

    private double balance = 0;// 资金

    private TextView bankNameText, bankCardNoText;

    private com.novoda.imageloader.core.ImageManager imageLoader;

    private ImageView bankIcon;

    private com.novoda.imageloader.core.model.ImageTagFactory bankIconOptions;

    EditText amountInput;

    Button applyButton;

    private TextView cashRuleText, quxianRuleText;

    TextView quxianTipsText;

    private View switchLayout;

    TextView switchText;

    /**
     * Added to the session's event dispatcher in onCreate and removed again in onDestroy; keep
     * both calls if either lifecycle method changes.
     */
    EventDispatcher.EventListener accountListener = new QuxianEventListener(this);

    /**
     * The fields from here to quickBalanceLimitTip hold the limits from the last successful
     * LoadTipTask. They are read by refreshWithdrawView and the mode picker. Until tips load,
     * t0MonthRemain is 0, t1DayRemain is 6 and withdrawMin is 100.
     */
    int t0MonthRemain;// 快速取现剩余次数

    int t1DayRemain = 6;// 取现剩今日取现次数

    double withdrawMin = 100;

    String t0Time;

    String t1Time;

    String normalHint;

    String quickHint;

    /**
     * Current mode. LoadTipTask resets it from the monthly quick count, refreshWithdrawView forces
     * QUICK for a card whose withdraw flag is 1, and submission sends it as 1 or 2.
     */
    int withdrawType = WithdrawType.QUICK;

    boolean quickMaintaining;

    String quickMaintainTip;

    boolean quickBalanceLimited;

    /**
     * True when the server's show-balance-tip flag is 0. Together with quickBalanceLimited it
     * disables the apply button in quick mode.
     */
    boolean quickBalanceTipHidden;

    String quickBalanceLimitTip;

    ConfigManager.ConfigListener cardChangeListener = new RpConfigLoadListener(this);

    /**
     * findDefaultCard treats null as no cards; the card chooser dialog receives this list as it
     * stands.
     */
    List<BankCardInfo> bankCards;

    /**
     * Card shown in the bank row and sent on submit. When null, the row shows dashes and an empty
     * bank id is sent.
     */
    BankCardInfo selectedCard;

    RpConfig rpConfig;

    LoanChooSeBankDialog bankDialog;

    MultiCardWithdrawManager multiCardManager;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession.getInstance().getEventDispatcher().addListener(accountListener);
        multiCardManager = new MultiCardWithdrawManager(this);
        Bundle mBundle = getIntent().getExtras();
        // Intent extras take priority, with the restored state as fallback; if both are missing,
        // balance stays 0.
        if (null == mBundle) {
            mBundle = savedInstanceState;
        }
        if (mBundle != null) {
            balance = mBundle.getDouble("balance");
        }
        context = this;
        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getApplicationContext());
        bankIconOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getApplicationContext(), R.drawable.rp_default_bank_icon);

        // 判断系统等级显示提示
        AppUtils.showMaintainNotice(this, 1);

        // 获取交易密码校验码
        PasswordVerifyDialog.fetchAuthPwd(context);

        // 界面布局初始化
        setContentView(R.layout.activity_invest_quxian);
        setupTitleBar();

        amountInput = (EditText) findViewById(R.id.EditText_Loan_Amount);
        bankNameText = (TextView) findViewById(R.id.TextView_Bank_Name);
        bankCardNoText = (TextView) findViewById(R.id.TextView_Bank_CardNo);
        quxianTipsText = (TextView) findViewById(R.id.TextView_Quxian_Tips);
        quxianRuleText = (TextView) findViewById(R.id.TextView_Quxian_Rule);
        bankIcon = (ImageView) findViewById(R.id.ImageView_Bank_Icon);
        cashRuleText = (TextView) findViewById(R.id.TextView_CASH_RULE);
        applyButton = (Button) findViewById(R.id.Button_Apply_Quxian);
        switchText = (TextView) findViewById(R.id.TextView_Switch_Quxian);
        switchLayout = findViewById(R.id.RelativeLayout_Switch_Quxian);

        // 初始化取现金额输入框
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilters.AmountInputFilter();
        amountInput.setFilters(filters);
        // The balance is written as Double text, so 1500 becomes "1500.0". A zero balance leaves
        // the field empty so the hint shows.
        amountInput.setText(balance != 0 ? "" + balance : "");
        // Puts the cursor after any prefilled text.
        amountInput.setSelection(amountInput.getText().length());
        amountInput.setOnEditorActionListener(new AmountEditorActionListener(this));

        applyButton.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        cashRuleText.setOnClickListener(this);
        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        findViewById(R.id.RelativeLayout_Bank).setOnClickListener(this);
        // No card has been chosen yet, so this first call draws the dashed empty-card state before
        // the bank list arrives.
        updateBankCard();
        // The bank list request is sent only when the session has user info; without it, no card
        // request is made.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (null != userInfo) {
            GetBankListUseCCase.BankListRequest remoteBankReq = new GetBankListUseCCase.BankListRequest();
            remoteBankReq.setUserId(userInfo.getUserId());
            remoteBankReq.setToken(userInfo.getToken());
            remoteBankReq.setType("1");
            addSubscription(new GetBankListUseCCase(remoteBankReq).subscribe(new BankCardLoadCallback(this, userInfo)));
        }

        // Paired with the removals in onDestroy. The event bus registration lets the
        // onEventMainThread methods receive multi-card events.
        ConfigManager.getInstance(context).addListener(cardChangeListener);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConfigManager.getInstance(context).removeListener(cardChangeListener);
        UserSession.getInstance().getEventDispatcher().removeListener(accountListener);
        EventBus.getDefault().unregister(this);
    }

    private long lastTime = -1;

    // 返回列表中第一张 withdraw 为 0 的银行卡，没有则返回 null
    final BankCardInfo findDefaultCard() {
        // List order decides the default: the earliest matching card in bankCards wins.
        if (bankCards != null) {
            for (BankCardInfo card : bankCards) {
                if (card.getWithdraw() == 0) {
                    return card;
                }
            }
        }
        return null;
    }

    final void updateBankCard() {
        BankCardInfo selectedCard = this.selectedCard;
        if (selectedCard != null) {
            bankNameText.setText(StringUtils.nullToEmpty(selectedCard.getName()));
            bankCardNoText
                    .setText(StringUtils.nullToEmpty(selectedCard.getTail()) + StringUtils.nullToEmpty(selectedCard.getCardType()));
            // The icon path is appended to the service base URL and set as the view's tag, built
            // with the default bank drawable configured in onCreate; the loader then works from
            // that tag.
            bankIcon.setTag(bankIconOptions.build(ApiUrls.rpdServiceUrl + selectedCard.getIcon(), getApplicationContext()));
            imageLoader.getLoader().load(bankIcon);
        } else {
            bankNameText.setText("----");
            bankCardNoText.setText("----");
        }
        // The chooser arrow is hidden first and shown again only when rpConfig permits multi-card
        // withdrawal, the same check that gates the bank row click in onClick.
        findViewById(R.id.ImageView_Quxian_Arr).setVisibility(View.GONE);
        if (RpConfig.isCanMultiCardWithdraw(rpConfig)) {
            findViewById(R.id.ImageView_Quxian_Arr).setVisibility(View.VISIBLE);
        }
    }

    private void setupTitleBar() {
        TitleLayout titleLayout = super.getTitleLayout();
        titleLayout.setCenterText("取现");
        titleLayout.getLeftLayout().setOnClickListener(new CloseClickListener(this));
        UserDataCache userCache = new UserDataCache(getApplicationContext());
        NewRecord newQuxianRecord = userCache.getMyNewQuxianRecord();
        // With no cached record the status counts as 0 and the plain record icon is used; any
        // non-zero status picks the red icon.
        int quxianStatus = 0;
        if (newQuxianRecord != null) {
            quxianStatus = newQuxianRecord.getStatus();
        }
        int resId = quxianStatus == 0 ? R.drawable.rp_icon_quxian_chongzi_recod : R.drawable.rp_icon_quxian_chongzi_recod_red;
        titleLayout.setRightIcon(resId);
        titleLayout.getRightLayout().setOnClickListener(new RecordEntryClickListener(this, titleLayout));

    }

    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.Button_Apply_Quxian) {
            trackEvent("RP032");
            double amount = 0;
            String amountStr = amountInput.getText().toString();
            // Empty or unparseable text leaves amount at 0, which the next check rejects. The raw
            // string, not the parsed double, is what gets submitted.
            try {
                amount = Double.parseDouble(amountStr);
            } catch (Exception e) {
            }
            if (amount <= 0) {
                UiHelper.showToast(this, false, "金额不能为空");
                return;
            }
            String bankId = selectedCard != null ? ("" + selectedCard.getId()) : "";
            CallbackTask.execute(context, new WithdrawCallback(this, amountStr, bankId));
        } else if (id == R.id.RelativeLayout_Switch_Quxian) {
            trackEvent("RP033");
            BankCardInfo bankCard = selectedCard;
            // A card whose withdraw flag is 1 is locked to quick mode by refreshWithdrawView, so
            // the mode picker is not opened for it.
            if (bankCard != null && bankCard.getWithdraw() == 1) {
                return;
            }
            // Index 0 is normal and index 1 is quick; setCurrentItem below relies on this order.
            List<String> types = new ArrayList<String>();
            types.add("普通取现");
            if (t0MonthRemain == 0) {
                types.add("快速取现(本月已用完)");
            } else {
                types.add("快速取现(本月还剩" + t0MonthRemain + "次)");
            }
            QuxianSwitchDialog dialog = new QuxianSwitchDialog(this);
            TitleLayout titleLayout = dialog.getTitleLayout();
            titleLayout.setGrayStyle();
            titleLayout.setLeftCancel();
            titleLayout.setRightSelect();
            WheelView wv = dialog.getWheelView();
            wv.setVisibleItems(3);
            wv.setItemGravity(Gravity.CENTER);
            int count = types.size();
            String[] dates = types.toArray(new String[] {});
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, dates);
            adapter.setTextSize(16);
            wv.setTextSize(16);
            wv.setViewAdapter(adapter);
            wv.setCurrentItem(withdrawType == WithdrawType.QUICK ? 1 : 0);
            titleLayout.getLeftLayout().setOnClickListener(new SwitchDialogCloseListener(this, dialog));
            titleLayout.getRightLayout().setOnClickListener(new WheelConfirmClickListener(this, dialog, wv));
            dialog.show();
        } else if (id == R.id.TextView_CASH_RULE) {
            trackEvent("RP035");
            AppUtils.openH5Page(this, "收益及取现规则", "https://www.fund-app.example/h5/cashrule/index.html", 2);
        } else if (id == R.id.RelativeLayout_Bank) {
            trackEvent("RP077");
            // The bank row reacts only when multi-card withdrawal is allowed. In the
            // not-yet-opened state it prompts the user to turn the feature on; in the opened state
            // it shows the card chooser with the current cards and config.
            if (RpConfig.isCanMultiCardWithdraw(rpConfig)) {
                if (RpConfig.isNotCloseMultiCardWithdraw(rpConfig)) {
                    CommonDialog dialog = new CommonDialog(context);
                    dialog.setTitleText("提示");
                    dialog.setMessage("您还没有开启多卡取现功能");
                    dialog.setLeftButtonText("点击开启");
                    dialog.setRightButtonText("取消");
                    dialog.setCancelable(true);
                    dialog.setOnButtonClickListener(new QuxianDialogClickListener(this));
                    dialog.show();
                } else if (RpConfig.isOpenMultiCardWithdraw(rpConfig)) {
                    bankDialog = new LoanChooSeBankDialog(this);
                    bankDialog.setCancelable(false);
                    bankDialog.setOwnerActivity(this);
                    bankDialog.setItemClickListener(new BankCardItemClickListener(this));
                    bankDialog.setBankCards(bankCards);
                    bankDialog.setRpConfig(rpConfig);
                    bankDialog.setAction(LoanChooSeBankDialog.Action.QUXIAN);
                    bankDialog.show();
                }
            }
        }

    }

    public void onEventMainThread(MultiCardWithdrawManager.OpenMcwEvent event) {
        // Re-adds the config listener before opening the setup screen, so the listener is
        // registered while that screen is in use.
        ConfigManager.getInstance(context).addListener(cardChangeListener);
        if (context != null) {
            startActivity(new Intent(context, InvsetOpenMuliteWithDrawActivity.class));
        }
    }

    public void onEventMainThread(MultiCardWithdrawManager.CloseMcwEvent event) {
        ConfigManager.getInstance(context).addListener(cardChangeListener);
    }

    /**
     * Loads withdrawal tips and refreshes the cached latest withdrawal record off the main thread,
     * then copies the tip fields into the activity and redraws. Params must be a String[] of user
     * id, token and a third value passed to getQuxianTip.
     */
    final class LoadTipTask extends AsyncTask {
        Dialog progressDialog;

        QuxianTipInfo tipInfo = null;

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(InvestQuxianActivity.this, null, "正在获取数据，请稍后...");
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            String userid = ((String[]) params)[0];
            String token = ((String[]) params)[1];
            // Only a response with code "0" supplies tipInfo; any other code leaves the previous
            // limits in place.
            CmdResponse resp = InvestApi.getQuxianTip(userid, token, "", ((String[]) params)[2]);
            if (resp != null && "0".equals(resp.getCode())) {
                tipInfo = (QuxianTipInfo) resp.getData();
            }

            UserDataCache userCache = new UserDataCache(getApplicationContext());
            NewRecord newQuxianRecord = userCache.getMyNewQuxianRecord();
            // Sends the cached record's timing, or 0 when nothing is cached. A successful reply
            // replaces the cached record, which setupTitleBar reads after this task finishes.
            long timing = 0;
            if (newQuxianRecord != null) {
                timing = newQuxianRecord.getTiming();
            }
            CmdResponse newMsgResponse = InvestApi.getNewRecord(userid, token, 2, timing);
            if (newMsgResponse != null && "0".equals(newMsgResponse.getCode())) {
                NewRecord record = (NewRecord) newMsgResponse.getData();
                userCache.setMyNewQuxianRecord(record);
            }
            return resp;
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse resp = (CmdResponse) result;
            super.onPostExecute(resp);
            // The dialog is only dismissed while the activity is not finishing.
            if (!InvestQuxianActivity.this.isFinishing()) {
                UiHelper.dismissDialog(progressDialog);
            }
            // Rebuilt so the record icon reflects the record just cached in doInBackground.
            setupTitleBar();
            // A null response means the request failed. tipInfo is then null too, so only the
            // toast and a redraw with the existing limits follow.
            if (null == resp) {
                UiHelper.showToast(InvestQuxianActivity.this, true, R.string.rp_network_error);
            }

            if (tipInfo != null) {
                StringBuffer sb = new StringBuffer();
                if (tipInfo.getTipList() != null) {
                    // Each tip gets a trailing newline, so tips "a" and "b" become "a\nb\n".
                    for (int i = 0; i < tipInfo.getTipList().size(); i++) {
                        sb.append(tipInfo.getTipList().get(i) + "\n");
                    }
                }
                if (tipInfo.getAddition() != null) {
                    t0Time = tipInfo.getAddition().getT0_time();
                    t1Time = tipInfo.getAddition().getT1_time();
                }
                quxianRuleText.setText(sb.toString());

                // 重置当前的快速取现的状态
                t1DayRemain = tipInfo.getT1DayRemain();
                t0MonthRemain = tipInfo.getT0MonthRemain();
                withdrawMin = tipInfo.getWithdrawMin();
                quickHint = tipInfo.getInput_t0();
                normalHint = tipInfo.getInput_t1();
                // Defaults to quick while monthly quick withdrawals remain, otherwise normal. This
                // overrides any mode the user picked before the reload.
                if (t0MonthRemain > 0) {
                    withdrawType = WithdrawType.QUICK;
                } else {
                    withdrawType = WithdrawType.NORMAL;
                }
                quickMaintaining = tipInfo.getIs_t0_maintain() != 0;
                quickMaintainTip = tipInfo.getT0_maintain_tip();
                quickBalanceLimited = tipInfo.getIs_balance_limit_t0() != 0;
                quickBalanceTipHidden = tipInfo.getIs_show_balance_tip_t0() == 0;
                quickBalanceLimitTip = tipInfo.getTip_balance_limit_t0();
            }
            // Runs even when tips failed, so the button reflects the current amount with the prior
            // or default limits.
            refreshWithdrawView();
        }
    }

    /**
     * Recomputes the mode label, tip text, hint and apply button from the typed amount, the
     * selected card and the loaded limits. Checks run in a fixed order: the daily count first,
     * then (quick mode only) the monthly quick count, maintenance and the hidden balance limit,
     * and finally the minimum amount.
     */
    final void refreshWithdrawView() {
        double amount = 0;
        try {
            // Empty or invalid input counts as 0, which stays below any positive minimum.
            amount = Double.parseDouble(amountInput.getText().toString());
        } catch (Exception e) {
        }

        BankCardInfo selectedCard = this.selectedCard;
        findViewById(R.id.ImageView_Arr).setVisibility(View.VISIBLE);
        // A card with withdraw flag 1 forces quick mode and hides the mode arrow, matching the
        // early return in the switch click.
        if (selectedCard != null && selectedCard.getWithdraw() == 1) {
            withdrawType = WithdrawType.QUICK;
            findViewById(R.id.ImageView_Arr).setVisibility(View.INVISIBLE);
        }

        // A withdrawType other than QUICK or NORMAL matches neither case and leaves the views as
        // they were.
        switch (withdrawType) {
        case WithdrawType.QUICK:
            if (t0MonthRemain == 0) {
                switchText.setText("快速取现(本月已用完)");
            } else {
                switchText.setText("快速取现(本月还剩" + t0MonthRemain + "次)");
            }

            quxianTipsText.setText(Html.fromHtml(StringUtils.nullToEmpty(t0Time)));
            amountInput.setHint(StringUtils.nullToEmpty(quickHint));
            // The daily count is checked before the monthly quick count. With t1DayRemain 0, the
            // daily message shows even when quick uses remain.
            if (t1DayRemain > 0) {
                if (t0MonthRemain > 0) {
                    if (quickMaintaining) {// 维护中,显示维护的提交信息+[提交]按钮不可用
                        applyButton.setEnabled(false);
                        applyButton.setText(StringUtils.nullToEmpty(quickMaintainTip));
                    } else {// 未维护
                        if (quickBalanceLimited && quickBalanceTipHidden) {// 余额不足,不显示提示,显示余额的提示
                            applyButton.setEnabled(false);
                            applyButton.setText(StringUtils.nullToEmpty(quickBalanceLimitTip));
                        } else {
                            // With withdrawMin 100, typing 99.5 disables the button with the
                            // minimum message, while typing 100 enables it.
                            if (amount >= withdrawMin) {// >= min
                                applyButton.setEnabled(true);
                                applyButton.setText("取现");
                            } else {
                                applyButton.setEnabled(false);
                                applyButton.setText("本次取现最低" + NumberFormatUtil.formatWithGrouping(withdrawMin) + "元");
                            }
                        }
                    }
                } else {// 本月快速取现已用完
                    applyButton.setEnabled(false);
                    applyButton.setText("本月快速取现已用完，请使用普通取现");
                }
            } else {// t1 已用完,提交[明天可用]
                applyButton.setEnabled(false);
                applyButton.setText("今日取现次数已用完，请明日再取");
            }
            break;
        case WithdrawType.NORMAL:
            switchText.setText("普通取现");
            quxianTipsText.setText(Html.fromHtml(StringUtils.nullToEmpty(t1Time)));
            amountInput.setHint(StringUtils.nullToEmpty(normalHint));
            if (t1DayRemain > 0) {
                if (amount >= withdrawMin) {// >= min
                    applyButton.setEnabled(true);
                    applyButton.setText("取现");
                } else {
                    applyButton.setEnabled(false);
                    applyButton.setText("本次取现最低" + NumberFormatUtil.formatWithGrouping(withdrawMin) + "元");
                }
            } else {// t1 已用完,提交[明天可用]
                applyButton.setEnabled(false);
                applyButton.setText("今日取现次数已用完，请明日再取");
            }
            break;
        }
    }

    /**
     * Posts the withdrawal off the main thread. Params must be a String[] of user id, token, a
     * recharge id, an app id and the amount, in that order.
     */
    final class SubmitWithdrawTask extends AsyncTask {
        Dialog progressDialog;

        private boolean busy = false;

        private String[] submitArgs;

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            if (!InvestQuxianActivity.this.isFinishing()) {
                progressDialog = UiHelper.showProgressDialog(InvestQuxianActivity.this, null, "正在提交数据，请稍后...");
            }
        }

        @Override
        protected final Object doInBackground(Object[] args) {
            String userid = ((String[]) args)[0];
            String token = ((String[]) args)[1];
            String recharge_id = ((String[]) args)[2];
            String appid = ((String[]) args)[3];
            String amount = ((String[]) args)[4];

            submitArgs = (String[]) args;

            // withdrawType is read when the background work runs, not when the task was started,
            // so a mode change in between alters what is sent.
            CmdResponse resp = InvestApi.getRecstStep(userid, token, recharge_id, appid, withdrawType == WithdrawType.QUICK ? 1
                    : 2, amount);
            return resp;
        }

        @Override
        protected final void onPostExecute(Object result) {
            super.onPostExecute(result);
            CmdResponse resp = (CmdResponse) result;
            if (!InvestQuxianActivity.this.isFinishing()) {
                UiHelper.dismissDialog(progressDialog);
            }
            if (null == resp) {
                UiHelper.showToast(InvestQuxianActivity.this, true, R.string.rp_network_error);
            } else {
                // On code "0" the screen finishes, notifies the session dispatcher and, when step
                // details came back, opens the result screen marked type 2. finish() only
                // schedules the close, so the later startActivity still runs from this activity.
                if (resp != null && "0".equals(resp.getCode())) {
                    finish();
                    UserSession.getInstance().getEventDispatcher().dispatchEvent(13, null, null);
                    InvestRecstStepInfo stepDetail = (InvestRecstStepInfo) resp.getData();
                    if (stepDetail != null) {
                        stepDetail.setType(2);
                        Intent intent = new Intent();
                        intent.setClass(InvestQuxianActivity.this, InvestStepResultActivity.class);
                        intent.putExtra("step_which", stepDetail);
                        InvestQuxianActivity.this.startActivity(intent);
                    }
                } else {
                    // Any other code shows the server's message as the toast.
                    UiHelper.showToast(InvestQuxianActivity.this, true, resp.getMsg());
                }
            }
        }
    }
}
