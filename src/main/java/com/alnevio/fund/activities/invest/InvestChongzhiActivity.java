/*
 * Lets the user enter an amount, pick one of their linked cards and submit, with the path chosen
 * by the selected card's type. onCreate reads the start amount and ids, wires the views and calls
 * loadData, which picks a default card, syncs the newest record in the background and requests the
 * card list. A type 2 card goes through AlipayTipDialog or requestAlipayInfo, and any other card
 * goes through CardExpireChecker, onExpireChecked and a password dialog. createChongzhi and
 * verifyChongzhi send the createRequest and verifyRequest fields, and the converters build the
 * InvestRecstStepInfo that openStepResult passes to InvestStepResultActivity.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.bank.card.AlipayBindHelper;
import com.alnevio.fund.activities.bank.card.CardExpireChecker;
import com.alnevio.fund.activities.bindalipay.AlipayTipDialog;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.loan.LoanChooSeBankDialog;
import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.api.usecase.banklist.GetBankListUseCCase;
import com.alnevio.fund.api.usecase.chongzhi.CreateChongzhiUseCase;
import com.alnevio.fund.api.usecase.chongzhi.VerifyChongzhiUseCase;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.bindalipay.AlipayChongzhiHelpInfo;
import com.alnevio.fund.data.model.chongzhi.CreateChongZhiInfo;
import com.alnevio.fund.data.model.chongzhi.VerifyChongzhiInfo;
import com.alnevio.fund.data.model.invest.InvestChongzhiAlipayInfo;
import com.alnevio.fund.data.model.invest.InvestRecstStepInfo;
import com.alnevio.fund.data.model.invest.NewRecord;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.manager.ConfigManager;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.InputFilters;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener for the submit button, the card chooser row and the two links, and
 * CardExpireListener so the card check can call back into onExpireChecked.
 */
@ValueAnnotation("R006")
public class InvestChongzhiActivity extends UserInfoActivity implements View.OnClickListener, CardExpireChecker.CardExpireListener {
    /**
     * Read by createChongzhi, which builds its use case straight from this field, so it must be
     * filled in before that call.
     */
    CreateChongzhiUseCase.CreateChongzhiRequest createRequest;
    /**
     * Read by verifyChongzhi in the same way and must likewise be filled in before that call.
     */
    VerifyChongzhiUseCase.VerifyChongzhiRequest verifyRequest;
    EditText amountEdit;
    private TextView bankNameText;
    /**
     * Card list that findDefaultCard scans and the bank chooser receives; while it is null, no
     * card can be selected by findDefaultCard.
     */
    List<BankCardInfo> bankCards;
    /**
     * Card that updateBankCardView renders and the submit handler checks; when it is null,
     * pressing submit only records the tracking event.
     */
    BankCardInfo selectedCard;
    Button chongzhiButton;
    TextView tipsText;
    /**
     * Kept so showSmsCodeDialog can reuse a dialog that is still showing instead of building a
     * second one.
     */
    SmsCodeDialog smsCodeDialog;
    private TextView bankCardNoText;
    /**
     * Limit text of the selected card; enableChongzhi shows it when non-empty and hides the tip
     * line otherwise.
     */
    String limitTip;
    private ImageView bankIcon;
    private ImageView bankCardNoArrow;
    private View chongzhiRectView;
    private CardExpireChecker cardExpireChecker;
    private View alipayProgressView;
    private View chongzhiTipView;
    private TextView alipayQuestionText;
    protected RpConfig rpConfig;
    private com.novoda.imageloader.core.ImageManager imageManager;
    private com.novoda.imageloader.core.model.ImageTagFactory imageTagFactory;
    /**
     * Start amount from the intent or saved state, written back in onSaveInstanceState;
     * updateBankCardView compares this value, not the typed text, against tradeLimit.
     */
    private double initAmount = 0.0d;
    /**
     * Registered with ConfigManager in onCreate and removed in onDestroy.
     */
    ConfigManager.ConfigListener configListener = new RpConfigCallback(this);
    /**
     * Per-transaction cap of the selected card, reset to 0 on every updateBankCardView; a value of
     * 0 or less skips the cap check.
     */
    double tradeLimit = 0.0d;
    /**
     * The "" default is replaced whenever onCreate gets a bundle, and Bundle.getString yields null
     * when the key is absent.
     */
    String activityId = "";
    String recordId = "";
    /**
     * Hint for the amount field and also the toast text for amounts below the card's lower limit;
     * when it is empty that lower-limit check is skipped.
     */
    String amountHint;
    Context context;
    /**
     * True from markAlipayPending until the next onResume, which clears it and shows the result
     * dialog.
     */
    boolean waitingAlipayResult = false;
    /**
     * Kept in a field so onActivityResult can dismiss the chooser when a result comes back.
     */
    LoanChooSeBankDialog chooseBankDialog;
    /**
     * Source for convertCreateInfo, which returns null while this is still null.
     */
    CreateChongZhiInfo createInfo;
    /**
     * Assigned at the end of onCreate; onRestart and onActivityResult call into it.
     */
    AlipayBindHelper bindHelper;
    /**
     * Added to the session's event dispatcher in onCreate and removed in onDestroy.
     */
    EventDispatcher.EventListener eventListener = new ResultEventListener(this);

    /**
     * Fetches the newest record for the user off the main thread, caches it, then rebuilds the
     * title bar on the main thread so its icon matches the cached record.
     */
    final class SyncRechargeRecordTask extends AsyncTask {
        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Expects exactly two strings, user id then token, in the order loadData passes them.
            String[] args = (String[]) params;
            String userId = args[0];
            String token = args[1];
            UserDataCache userDataCache = new UserDataCache(InvestChongzhiActivity.this.getApplicationContext());
            NewRecord myNewChongziRecord = userDataCache.getMyNewChongziRecord();
            // Passes the cached record's timing, or 0L when nothing is cached yet, together with a
            // fixed 1.
            CmdResponse newRecord = InvestApi.getNewRecord(userId, token, 1, myNewChongziRecord != null ? myNewChongziRecord.getTiming() : 0L);
            // The cache is overwritten only for a non-null response whose code is "0"; any other
            // response leaves the old record in place but is still returned.
            if (newRecord != null && "0".equals(newRecord.getCode())) {
                userDataCache.setMyNewChongziRecord((NewRecord) newRecord.getData());
            }
            return newRecord;
        }

        @Override
        protected final void onPostExecute(Object result) {
            super.onPostExecute((CmdResponse) result);
            InvestChongzhiActivity.this.setupTitleBar();
        }
    }

    /**
     * Copies a verify response into the step model: null input gives null, and the expert button
     * and step list are copied only when present, otherwise left unset. Steps keep their order, so
     * two StepsEntity give a two-item list. Nested objects are created through stepInfo.new, which
     * ties each one to that step model.
     */
    static InvestRecstStepInfo convertVerifyInfo(VerifyChongzhiInfo info) {
        InvestRecstStepInfo stepInfo;
        if (info == null) {
            stepInfo = null;
        } else {
            stepInfo = new InvestRecstStepInfo();
            stepInfo.setCurStep(info.getCurStep());
            if (info.getExpertButton() != null) {
                InvestRecstStepInfo.ExpertButton button = stepInfo.new ExpertButton();
                button.setButtonTest(info.getExpertButton().getButtonText());
                button.setShowButton(info.getExpertButton().isShowButton());
                button.setUrl(info.getExpertButton().getUrl());
                stepInfo.setExpertButton(button);
            }
            stepInfo.setRpbTip(info.getRpbTip());
            if (info.getSteps() != null) {
                List<InvestRecstStepInfo.StepsInfo> list = new ArrayList<>();
                for (VerifyChongzhiInfo.StepsEntity entity : info.getSteps()) {
                    InvestRecstStepInfo.StepsInfo step = stepInfo.new StepsInfo();
                    step.setStep(entity.getStep());
                    step.setTip(entity.getTip());
                    step.setTitle(entity.getTitle());
                    list.add(step);
                }
                stepInfo.setStepsInfoList(list);
            }
        }
        return stepInfo;
    }

    /**
     * Same mapping as convertVerifyInfo, read from the activity's createInfo, and it returns null
     * while createInfo is still null.
     */
    static InvestRecstStepInfo convertCreateInfo(InvestChongzhiActivity activity) {
        InvestRecstStepInfo stepInfo;
        if (activity.createInfo == null) {
            stepInfo = null;
        } else {
            stepInfo = new InvestRecstStepInfo();
            stepInfo.setCurStep(activity.createInfo.getCurStep());
            if (activity.createInfo.getExpertButton() != null) {
                InvestRecstStepInfo.ExpertButton button = stepInfo.new ExpertButton();
                button.setButtonTest(activity.createInfo.getExpertButton().getButtonText());
                button.setShowButton(activity.createInfo.getExpertButton().isShowButton());
                button.setUrl(activity.createInfo.getExpertButton().getUrl());
                stepInfo.setExpertButton(button);
            }
            stepInfo.setRpbTip(activity.createInfo.getRpbTip());
            if (activity.createInfo.getSteps() != null) {
                List<InvestRecstStepInfo.StepsInfo> list = new ArrayList<>();
                for (CreateChongZhiInfo.StepsEntity entity : activity.createInfo.getSteps()) {
                    InvestRecstStepInfo.StepsInfo step = stepInfo.new StepsInfo();
                    step.setStep(entity.getStep());
                    step.setTip(entity.getTip());
                    step.setTitle(entity.getTitle());
                    list.add(step);
                }
                stepInfo.setStepsInfoList(list);
            }
        }
        return stepInfo;
    }

    /**
     * Always returns true; its only effect is the flag that makes the next onResume show the
     * result dialog.
     */
    static boolean markAlipayPending(InvestChongzhiActivity activity) {
        activity.waitingAlipayResult = true;
        return true;
    }

    /**
     * The loading dialog can be dismissed with back but not by touching outside it. Cancelling
     * runs FinishOnCancelListener. The subscription is registered with the activity through
     * addSubscription.
     */
    static void createChongzhi(InvestChongzhiActivity activity) {
        Dialog dialog = UiHelper.showProgressDialog(activity, null, "正在获取数据，请稍后...");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new FinishOnCancelListener(activity));
        activity.addSubscription(new CreateChongzhiUseCase(activity.createRequest).subscribe(new CreateChongzhiCallback(activity, dialog)));
    }

    /**
     * Mirrors createChongzhi for the verify step, with ExitOnCancelListener handling cancel.
     */
    static void verifyChongzhi(InvestChongzhiActivity activity) {
        Dialog dialog = UiHelper.showProgressDialog(activity, null, "正在获取数据，请稍后...");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new ExitOnCancelListener(activity));
        activity.addSubscription(new VerifyChongzhiUseCase(activity.verifyRequest).subscribe(new VerifyChongzhiCallback(activity, dialog)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The checker reports back through onExpireChecked, which opens the password dialog.
        this.cardExpireChecker = new CardExpireChecker(this);
        this.cardExpireChecker.setCallback(this);
        // Each registration here is matched by one removal in onDestroy.
        UserSession.getInstance().getEventDispatcher().addListener(this.eventListener);
        this.context = this;
        this.imageManager = com.novoda.imageloader.core.ImageManager.getInstance(getApplicationContext());
        this.imageTagFactory = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getApplicationContext(), R.drawable.rp_default_bank_icon);
        AppUtils.showMaintainNotice(this, 0);
        Bundle extras = getIntent().getExtras();
        // Intent extras win over saved state, and the saved bundle is used only when the intent
        // has no extras. Example: a recreated screen without extras reads a bundle holding only
        // init_amount, so activityId and recordId become null.
        if (extras != null || bundle == null) {
            bundle = extras;
        }
        if (bundle != null) {
            this.initAmount = bundle.getDouble("init_amount", 0.0d);
            this.activityId = bundle.getString("activity_id");
            this.recordId = bundle.getString("record_id");
        }
        setContentView(R.layout.activity_invest_chongzhi);
        setupTitleBar();
        this.amountEdit = (EditText) findViewById(R.id.EditText_Loan_Amount);
        this.bankNameText = (TextView) findViewById(R.id.TextView_Bank_Name);
        this.bankCardNoText = (TextView) findViewById(R.id.TextView_Bank_CardNo);
        this.chongzhiButton = (Button) findViewById(R.id.Button_Invest_Chongzhi);
        this.bankIcon = (ImageView) findViewById(R.id.ImageView_Bank_Icon);
        this.bankCardNoArrow = (ImageView) findViewById(R.id.ImageView_Bank_CardNo_Arr);
        this.chongzhiRectView = findViewById(R.id.LinearLayout_Chongzhi_Rect);
        this.alipayProgressView = findViewById(R.id.LinearLayout_Alipay_Progress);
        // 8 is View.GONE; updateBankCardView shows this block again only for a type 2 card.
        this.alipayProgressView.setVisibility(8);
        this.tipsText = (TextView) findViewById(R.id.TextView_Chongzi_Tips);
        this.alipayQuestionText = (TextView) findViewById(R.id.TextView_Alipay_Chongzi_Qustion);
        this.chongzhiTipView = findViewById(R.id.LinearLayout_Chongzhi_Tip);
        this.amountEdit.setOnEditorActionListener(new EditorActionSubmitListener(this));
        // A second watcher is added after the click wiring, and both run on every text change.
        this.amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        // The filter also applies to the setText call below, so a prefilled value passes through
        // it too.
        this.amountEdit.setFilters(new InputFilter[]{new InputFilters.AmountInputFilter()});
        this.chongzhiButton.setOnClickListener(this);
        findViewById(R.id.RelativeLayout_Choose_Bank).setOnClickListener(this);
        findViewById(R.id.TextView_Agree_Protocol).setOnClickListener(this);
        findViewById(R.id.TextView_Alipay_Chongzi_Qustion).setOnClickListener(this);
        this.amountEdit.addTextChangedListener(new EmptyTextWatcher(this));
        // Only a positive start amount is prefilled; "" + 100.0 gives "100.0", and the cursor is
        // then moved to the end.
        if (this.initAmount > 0.0d) {
            this.amountEdit.setText("" + this.initAmount);
            this.amountEdit.setSelection(this.amountEdit.getText().length());
        }
        // The selected card and submit button state are set here before the card list has been
        // requested.
        loadData();
        ConfigManager.getInstance(this.context).addListener(this.configListener);
        // Created last, after the views and listeners exist.
        this.bindHelper = new BankCardSelector(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserSession.getInstance().getEventDispatcher().removeListener(this.eventListener);
        ConfigManager.getInstance(this.context).removeListener(this.configListener);
        // Static call, so it does not depend on this instance's helper.
        AlipayBindHelper.shutdownExecutor();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.bindHelper.resumeBind();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The chooser is dismissed before the result reaches the helper, whatever the request
        // code.
        UiHelper.dismissDialog(this.chooseBankDialog);
        this.bindHelper.onActivityResult(i, i2, intent);
    }

    /**
     * On the first call from onCreate, bankCards has not been set yet, so findDefaultCard returns
     * null and the screen shows no card.
     */
    final void loadData() {
        this.selectedCard = findDefaultCard();
        updateBankCardView();
        PasswordVerifyDialog.fetchAuthPwd(this.context);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            // The background sync runs only with a logged-in user, and its result refreshes the
            // title bar icon.
            new SyncRechargeRecordTask().execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
        }
        GetBankListUseCCase.BankListRequest bankListRequest = new GetBankListUseCCase.BankListRequest();
        bankListRequest.setUserId(userInfo.getUserId());
        bankListRequest.setToken(userInfo.getToken());
        // Requests the list with type "0"; the response goes to RechargeTipCallback, and the
        // subscription is tied to the activity through addSubscription.
        bankListRequest.setType("0");
        addSubscription(new GetBankListUseCCase(bankListRequest).subscribe(new RechargeTipCallback(this)));
    }

    /**
     * Renders the selected card and re-evaluates the submit button; with no card, only the hint,
     * button and limit check are updated.
     */
    final void updateBankCardView() {
        // Reset first so that no card, or a card without a cap, leaves no stale limit from an
        // earlier card.
        this.tradeLimit = 0.0d;
        if (this.selectedCard != null) {
            this.tradeLimit = this.selectedCard.getTradeLimit();
            this.bankNameText.setText(StringUtils.nullToEmpty(this.selectedCard.getName()));
            // Maintain 0 shows tail plus card type in the normal color; any other value shows the
            // maintenance tip in a different color, falling back to the limit text when the tip is
            // empty.
            if (this.selectedCard.getMaintain() == 0) {
                this.bankCardNoText.setText(StringUtils.nullToEmpty(this.selectedCard.getTail()) + StringUtils.nullToEmpty(this.selectedCard.getCardType()));
                // The icon URL is the image base URL plus the card's icon path, set as the view
                // tag so the loader knows what to fetch.
                this.bankIcon.setTag(this.imageTagFactory.build(ApiUrls.IMAGE_BASE_URL + this.selectedCard.getIcon(), getApplicationContext()));
                this.imageManager.getLoader().load(this.bankIcon);
                this.bankCardNoText.setTextColor(-6250336);
                this.limitTip = this.selectedCard.getLimit();
                // A null limit hides the tip line; an empty one shows it blank until
                // enableChongzhi hides it.
                if (this.limitTip != null) {
                    this.tipsText.setText(StringUtils.nullToEmpty(this.limitTip));
                    this.tipsText.setVisibility(0);
                } else {
                    this.tipsText.setVisibility(8);
                }
            } else {
                String maintainTip = this.selectedCard.getMaintainTip();
                if (StringUtils.isEmpty(maintainTip)) {
                    maintainTip = this.selectedCard.getLimit();
                }
                this.bankCardNoText.setText(StringUtils.nullToEmpty(maintainTip));
                this.bankCardNoText.setTextColor(-1675172);
                this.bankIcon.setTag(this.imageTagFactory.build(ApiUrls.IMAGE_BASE_URL + this.selectedCard.getIcon(), getApplicationContext()));
                this.imageManager.getLoader().load(this.bankIcon);
                this.limitTip = this.selectedCard.getLimit();
                if (this.limitTip != null) {
                    this.tipsText.setText(StringUtils.nullToEmpty(this.limitTip));
                    this.tipsText.setVisibility(0);
                } else {
                    this.tipsText.setVisibility(8);
                }
            }
            // Type 2 shows the progress block and question link and hides the rectangle and tip
            // blocks; every other type does the reverse.
            if (this.selectedCard.getType() == 2) {
                this.alipayProgressView.setVisibility(0);
                this.chongzhiRectView.setVisibility(8);
                this.alipayQuestionText.setVisibility(0);
                this.chongzhiTipView.setVisibility(8);
                // Under maintenance the tip text set above stays; only a card with maintain 0 has
                // its tail replaced by the masked form.
                if (this.selectedCard.getMaintain() == 0) {
                    this.bankCardNoText.setText(StringUtils.maskPhone(this.selectedCard.getTail()));
                }
            } else {
                this.alipayProgressView.setVisibility(8);
                this.chongzhiTipView.setVisibility(0);
                this.chongzhiRectView.setVisibility(0);
                this.alipayQuestionText.setVisibility(8);
            }
        }
        this.amountEdit.setHint(StringUtils.nullToEmpty(this.amountHint));
        // Enabled first, then disabled again only through showOverLimit.
        this.chongzhiButton.setEnabled(true);
        // Example: tradeLimit 5000 with initAmount 6000 calls showOverLimit and disables the
        // button; initAmount 3000, or tradeLimit 0, calls enableChongzhi.
        if (this.tradeLimit > 0.0d) {
            if (this.initAmount > this.tradeLimit) {
                showOverLimit();
            } else {
                enableChongzhi();
            }
        } else {
            enableChongzhi();
        }
    }

    // Returns the last card whose default flag is 0.
    final BankCardInfo findDefaultCard() {
        BankCardInfo bankCardInfo = null;
        if (this.bankCards != null) {
            for (BankCardInfo card : this.bankCards) {
                if (card.getIsdefaultCard() == 0) {
                    bankCardInfo = card;
                }
            }
        }
        return bankCardInfo;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the start amount survives recreation; the ids come back only from intent extras.
        bundle.putDouble("init_amount", this.initAmount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the dialog is built, so it appears once per markAlipayPending even if
        // onResume runs again.
        if (this.waitingAlipayResult) {
            this.waitingAlipayResult = false;
            ConfigManager.getInstance(this.context);
            // The message is the cached config's alipay result tip, and the fixed text below is
            // used when the config, its alipay part or the tip is missing or empty.
            RpConfig currentConfig = ConfigManager.getCachedConfig(this.context);
            String str = null;
            if (currentConfig != null && currentConfig.getAlipay() != null) {
                str = currentConfig.getAlipay().getResult_tip();
            }
            if (StringUtils.isEmpty(str)) {
                str = "如果您已经完成充值，3分钟后入帐。";
            }
            CommonDialog commonDialog = new CommonDialog(this.context);
            commonDialog.setTitleText("支付宝充值结果");
            commonDialog.setMessage(str);
            commonDialog.setLeftButtonText("已放弃");
            commonDialog.setRightButtonText("充值完成");
            // Both dialog buttons share EmptyDialogClickListener.
            commonDialog.setOnButtonClickListener(new EmptyDialogClickListener(this));
            commonDialog.show();
        }
    }

    /**
     * Built in onCreate and rebuilt after every record sync.
     */
    private void setupTitleBar() {
        TitleLayout titleLayout = super.getTitleLayout();
        titleLayout.setCenterText("充值");
        titleLayout.getLeftLayout().setOnClickListener(new CloseClickListener(this));
        NewRecord myNewChongziRecord = new UserDataCache(getApplicationContext()).getMyNewChongziRecord();
        // A missing record counts as status 0 and gets the plain icon; any other status gets the
        // red variant.
        titleLayout.setRightIcon((myNewChongziRecord != null ? myNewChongziRecord.getStatus() : 0) == 0 ? R.drawable.rp_icon_quxian_chongzi_recod : R.drawable.rp_icon_quxian_chongzi_recod_red);
        titleLayout.getRightLayout().setOnClickListener(new ChongziRecordClickListener(this, titleLayout));
    }

    @Override
    public void onClick(View view) {
        // The click is recorded before any branch runs.
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.TextView_Agree_Protocol:
                // The agreement page opens in CommH5Activity only when buildUrl returns a
                // non-empty string.
                String buildUrl = HttpHelper.buildUrl("https://www.fundapp.example/agreement/licaiagreement.html", null);
                if (!StringUtils.isEmpty(buildUrl)) {
                    Intent intent = new Intent();
                    intent.setClass(this, CommH5Activity.class);
                    intent.putExtra("key_url", buildUrl);
                    intent.putExtra("title", "理财服务协议");
                    intent.putExtra("back_key_finish", 1);
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.TextView_Alipay_Chongzi_Qustion:
                AppUtils.openH5Page(this, "支付宝问题", "https://www.fundapp.example/h5/zfb/index.html", 2);
                return;
            case R.id.Button_Invest_Chongzhi:
                trackEvent("RP027");
                if (this.selectedCard != null) {
                    // -1 remains when the text is empty or not a number, so both cases show the
                    // empty-amount toast; "0" parses and passes this check.
                    double d = -1.0d;
                    try {
                        d = Double.parseDouble(this.amountEdit.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (d < 0.0d) {
                        UiHelper.showToast(this, false, "金额不能为空");
                        return;
                    }
                    double rechargeLowerTradeLimit = this.selectedCard.getRechargeLowerTradeLimit();
                    // The lower limit applies only when it is positive and amountHint is
                    // non-empty. Example: with a limit of 100 and input 50 the hint is shown as a
                    // toast, while with an empty hint 50 goes through.
                    if (d < rechargeLowerTradeLimit && rechargeLowerTradeLimit > 0.0d && !StringUtils.isEmpty(this.amountHint)) {
                        UiHelper.showToast(this, false, this.amountHint);
                        return;
                    } else if (this.selectedCard == null || this.selectedCard.getMaintain() != 1) {
                        if (this.selectedCard != null && this.selectedCard.getType() == 2) {
                            AlipayChongzhiHelpInfo alipayChongzhiHelpInfo = ObjectCache.get(this.context, AlipayChongzhiHelpInfo.class);
                            // The tip dialog is shown until the cached help info carries its
                            // not-remind flag; the dialog's SubmitClickListener continues from
                            // there.
                            if (alipayChongzhiHelpInfo == null || !alipayChongzhiHelpInfo.isNotRemind()) {
                                AlipayTipDialog.showTips(this.context, new SubmitClickListener(this));
                                return;
                            } else {
                                requestAlipayInfo();
                                return;
                            }
                        } else {
                            // The card id goes into setUserId and the amount text into setCardNo;
                            // checkCardExpire reports back through onExpireChecked.
                            this.cardExpireChecker.setUserId("" + this.selectedCard.getId());
                            this.cardExpireChecker.setCardNo(this.amountEdit.getText().toString());
                            this.cardExpireChecker.checkCardExpire();
                            return;
                        }
                    } else {
                        UiHelper.showToast(this, false, "银行系统维护中，请选择其他充值方式");
                        return;
                    }
                } else {
                    return;
                }
            case R.id.RelativeLayout_Choose_Bank:
                trackEvent("RP028");
                this.chooseBankDialog = new LoanChooSeBankDialog(this);
                // Not cancelable; it receives the current card list and rpConfig, and item choice
                // and retry go to the two listeners set here.
                this.chooseBankDialog.setCancelable(false);
                this.chooseBankDialog.setOwnerActivity(this);
                this.chooseBankDialog.setItemClickListener(new ItemClickListener(this));
                this.chooseBankDialog.setBankCards(this.bankCards);
                this.chooseBankDialog.setRpConfig(this.rpConfig);
                this.chooseBankDialog.setClickListener(new RetryClickListener(this));
                this.chooseBankDialog.show();
                return;
            default:
                return;
        }
    }

    /**
     * Null is ignored. Otherwise event 12 is dispatched and this screen finishes before the result
     * screen starts.
     */
    public final void openStepResult(InvestRecstStepInfo investRecstStepInfo) {
        if (investRecstStepInfo != null) {
            UserSession.getInstance().getEventDispatcher().dispatchEvent(12, null, null);
            finish();
            // The type is set on the passed object itself before it is put in the intent, so the
            // caller's instance changes too.
            investRecstStepInfo.setType(1);
            Intent intent = new Intent();
            intent.setClass(this, InvestStepResultActivity.class);
            intent.putExtra("step_which", investRecstStepInfo);
            startActivity(intent);
        }
    }

    final void requestAlipayInfo() {
        // Sends the fixed command code to the gateway, and the parsed InvestChongzhiAlipayInfo
        // result goes to AlipayRechargeCallback.
        ApiRequestTask.execute(this.context, InvestChongzhiAlipayInfo.class, ApiUrls.GATEWAY_URL, "B000415", new AlipayRechargeCallback(this));
    }

    /**
     * Restores the normal tip color and limit text that showOverLimit replaced; an empty limitTip
     * hides the line instead.
     */
    final void enableChongzhi() {
        this.chongzhiButton.setEnabled(true);
        if (!StringUtils.isEmpty(this.limitTip)) {
            this.tipsText.setTextColor(-6250336);
            this.tipsText.setText(StringUtils.nullToEmpty(this.limitTip));
            this.tipsText.setVisibility(0);
            return;
        }
        this.tipsText.setVisibility(8);
    }

    final void showOverLimit() {
        this.chongzhiButton.setEnabled(false);
        this.tipsText.setText("超过此次充值限额");
        this.tipsText.setTextColor(-1557444);
        // The runnable is posted on the tip view, so it runs on the main thread 2000 ms later.
        this.tipsText.postDelayed(new HintUpdateRunnable(this), 2000L);
    }

    public final void showSmsCodeDialog() {
        // A new dialog is built only when none exists or the old one is hidden; a dialog already
        // showing is kept and nothing is rewired.
        if (this.smsCodeDialog == null || !this.smsCodeDialog.isShowing()) {
            this.smsCodeDialog = new SmsCodeDialog(this);
            EditText smsCodeInput = this.smsCodeDialog.getSmsCodeInput();
            CounterDownButton sendCodeButton = this.smsCodeDialog.getSendCodeButton();
            sendCodeButton.setOnClickListener(new CodeSendClickListener(this, sendCodeButton));
            sendCodeButton.setEnabledColor();
            sendCodeButton.setCountingColor();
            // The countdown starts at once with 60, before any tap, and taps on the button go to
            // CodeSendClickListener.
            sendCodeButton.startCountDown("", 60);
            // Submit reads the code from the input field of this same dialog.
            this.smsCodeDialog.setSubmitListener(new VerifySubmitClickListener(this, smsCodeInput));
        }
        if (!this.smsCodeDialog.isShowing()) {
            this.smsCodeDialog.show();
        }
    }

    @Override
    public final void onExpireChecked() {
        // Reached from checkCardExpire; confirming the password dialog continues in
        // ChongzhiConfirmListener.
        PasswordVerifyDialog.show(this, new ChongzhiConfirmListener(this));
    }
}
