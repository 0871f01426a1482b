/*
 * Runs a bank card recharge: pick a card, enter an amount, then pass a card check, a payment
 * password and, when asked, an SMS code. Clicks go to onClick, which validates the amount and
 * sends the card check. ExpireCallback opens the password dialog, PayPasswordListener calls
 * submitRecharge, RechargeCallback either finishes or opens the SMS dialog, and SmsCodeListener
 * calls verifyRecharge. The helper classes share state through package-private fields here:
 * selectedCard and its limits, bankList, ensign, smsCode and rechargeResponse. The form stays
 * hidden until the pre-detection fragment reports that authentication passed.
 */
package com.u51.android.rpb.activity.recharge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cabe.lib.ui.rowview.VerticalRowView;
import com.alnevio.common.DensityUtil;
import com.alnevio.common.Md5Util;
import com.alnevio.common.TextViewUtil;
import com.alnevio.common.ToastUtil;
import com.alnevio.common.UrlUtil;
import com.alnevio.json.JsonUtil;
import com.alnevio.rpapi.model.cmd.bean.requst.card.CardListRequest;
import com.alnevio.rpapi.model.cmd.bean.requst.card.ExpireCardRequest;
import com.alnevio.rpapi.model.cmd.bean.requst.recharge.RechargeRequest;
import com.alnevio.rpapi.model.cmd.bean.requst.recharge.VerifyRechargeRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestSuccessResponse;
import com.alnevio.rpapi.model.cmd.bean.response.recharge.RechargeResponse;
import com.alnevio.rpapi.model.event.EventDao;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.params.cmd.card.CardListCmd;
import com.alnevio.rpapi.params.cmd.card.ExpireCardCmd;
import com.alnevio.rpapi.invest.InvestHomeApi;
import com.alnevio.rpapi.e.a.recharge.RechargeCommand;
import com.alnevio.rpapi.e.a.recharge.VerifyRechargeCommand;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.ui.widget.input.DecimalInputFilter;
import com.alnevio.ui.widget.input.SubmitOnEnterListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.image.ImageUtils;
import com.u51.android.rpb.R;
import com.u51.android.rpb.activity.invest.InvestSuccessActivity;
import com.u51.android.rpb.event.refresh.ReloadEvent;
import com.u51.android.rpb.event.refresh.SyncEvent;
import com.u51.android.rpb.fragment.InvestPreDetectFragment;
import com.u51.android.rpb.card.CardMaintainPresenter;
import com.u51.android.rpb.invest.InvestCountPresenter;
import com.u51.android.rpb.ui.dialog.BankChooseDialog;
import com.u51.android.rpb.ui.dialog.SmsCodeDialog;
import com.u51.android.rpb.ui.widget.RechargeProgressView;

import java.util.List;

import de.greenrobot.event.EventBus;

public class RechargeActivity extends TitleBarActivity implements View.OnClickListener, EventDao<ReloadEvent>, InvestCountPresenter.CountListener {

    //卡片view
    public VerticalRowView bankRow;
    //输入充值金额
    public EditText amountEdit;
    //提交按钮
    public Button submitButton;
    //充值进度view
    public RechargeProgressView progressView;
    //限额提示文本
    public TextView limitText;
    //预检view
    public View preDetectView;

    //卡列表
    List<CardEntity> bankList;
    //选择卡实体
    CardEntity selectedCard;

    //短信验证码dialog
    SmsCodeDialog verifyDialog;
    /**
     * 48 dp converted to pixels once, used as both the width and the height of the bank icon.
     */
    int iconSize = DensityUtil.dpToPx(CommonParams.getInstance().getContext(), 48);
    /**
     * Set from the launch URI or the saved bundle. amount only prefills the field, while
     * activityId and recordId are sent with the recharge, or as null when empty.
     */
    private String amount;
    private String activityId;
    private String recordId;
    /**
     * Passed unchanged to the coupon count presenter, the invest record screen and the success
     * response.
     */
    int type = 1;

    /**
     * Kept from the last create recharge call; verifyRecharge needs its order number and ticket
     * and refuses to run while it is null.
     */
    RechargeResponse rechargeResponse;
    /**
     * Set by SmsCodeListener just before verifyRecharge reads it.
     */
    String smsCode;
    //支付密码
    String ensign;

    //当前卡限额提示文案
    String limitTip;

    //卡限额
    double tradeLimit;

    //充值最小金额
    double lowerTradeLimit;

    //加载卡列表
    void loadCards(CmdSubscriber<CardListResponse> cardListCallback) {
        // The caller's callback decides how the result is applied: InitCardCallback resets the
        // selection, while BankListCallback only refreshes the list.
        CardListCmd command = new CardListCmd(this);
        CardListRequest request = new CardListRequest();

        request.setType(CardListRequest.TYPE_RECHARGE);
        command.setData(request);

        command.subscribePrimary(cardListCallback);
    }

    //更新channel view
    void updateCardInfo() {
        // With no card selected, the old limits and row stay as they are, but the submit state is
        // still refreshed below.
        if (selectedCard != null) {
            limitTip = selectedCard.getLimit();
            tradeLimit = selectedCard.getTradeLimit();
            lowerTradeLimit = selectedCard.getRechargeLowerTradeLimit();

            bankRow.setTitle(selectedCard.getName());

            // A card in service shows its tail and type in the secondary colour; a card under
            // maintenance shows its tip in the primary colour.
            if (!selectedCard.isMaintain()) {
                bankRow.setHint(selectedCard.getTail() + selectedCard.getCardType());
                bankRow.getHintView().setTextColor(getSecondaryTextColor());
            } else {
                String tip = selectedCard.getMaintainTip();
                if (TextUtils.isEmpty(tip)) {
                    // 维护提示为空时使用限额提示
                    tip = limitTip;
                }

                bankRow.setHint(tip);
                bankRow.getHintView().setTextColor(getPrimaryTextColor());
            }

            // The icon is loaded from the card's URL into a square of iconSize pixels, with the
            // default bank drawable shown until it arrives.
            ImageUtils.with(CommonParams.getInstance().getContext())
                    .load(selectedCard.getIconUrl())
                    .placeholder(R.drawable.ic_bank_default)
                    .resize(iconSize, iconSize)
                    .into(bankRow.getIconView());
        }
        // Runs on every path, so the button and limit text follow the card's new tradeLimit.
        updateSubmitState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        new CardMaintainPresenter(this).loadMaintainInfo();
        // Hidden until PreDetectCallback makes it visible after the fragment's authentication
        // passes.
        preDetectView.setVisibility(View.GONE);
        InvestPreDetectFragment fragment = new InvestPreDetectFragment();
        fragment.setCallback(new PreDetectCallback(this, this));
        showFragment(R.id.fragment_container, fragment);
    }

    @Override
    public final String getPageName() {
        return "R006";
    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        // Both registered ids are the ones whose clicks onClick below handles.
        setOnClickById(R.id.bank_row);
        setOnClickById(R.id.submit_button);
    }

    @Override
    public final void bindViews() {
        bankRow = (VerticalRowView) findViewById(R.id.bank_row);
        amountEdit = (EditText) findViewById(R.id.amount_edit);
        submitButton = (Button) findViewById(R.id.submit_button);
        progressView = (RechargeProgressView) findViewById(R.id.progress_view);
        limitText = (TextView) findViewById(R.id.limit_text);
        preDetectView = findViewById(R.id.pre_detect_view);
    }

    @Override
    public final void initLayout() {

    }

    @Override
    public final void handleIntentData(Uri data) {
        // The amount and the activity and record ids arrive as query parameters of the launch URI.
        amount = getQueryString(data, "amount");
        activityId = getQueryString(data, "activityId");
        recordId = getQueryString(data, "recordId");
    }

    @Override
    public final void initFromBundle(Bundle savedInstanceState) {
        // Reads the same three keys from the saved bundle; the bundle must not be null here.
        amount = savedInstanceState.getString("amount");
        activityId = savedInstanceState.getString("activityId");
        recordId = savedInstanceState.getString("recordId");
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.recharge_title);
        titleToolbar.setRightVisible(true);
        titleToolbar.setRightIcon(R.drawable.ic_title_menu);
        titleToolbar.setRightVisible(true);
        // The right icon opens the invest record list through InvestRecordClickListener.
        titleToolbar.setToolbarActions(new InvestRecordClickListener(this, this));
    }

    @Override
    public final void initContent() {
        // The keyboard's enter action is routed to the submit button, each edit reruns
        // updateSubmitState, and the decimal filter limits what can be typed.
        amountEdit.setOnEditorActionListener(new SubmitOnEnterListener(submitButton));
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        amountEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});

        // A prefilled amount that parses above zero is shown formatted; anything that parses to
        // zero or less clears the field, so amount=0 gives an empty field.
        double value = UrlUtil.parseAmount(this.amount);
        if (value > 0) {
            TextViewUtil.setTextOrHide(amountEdit, FormatUtils.formatAmount(value));
        } else {
            amountEdit.setText("");
        }

        // Loads the progress view's text and amount, and sets up the coupon count whose result
        // lands in onCount.
        new InvestHomeApi().subscribePrimary(new HomeInfoCallback(this));
        InvestCountPresenter presenter = new InvestCountPresenter(this);
        presenter.setType(type);
        presenter.setListener(this);
    }

    // 获取充值金额
    private String getAmountText() {
        return amountEdit.getText().toString();
    }

    //去投资成功
    public final void goToInvestSuccess(InvestSuccessResponse response) {
        Intent intent = new Intent(getActivity(), InvestSuccessActivity.class);
        // The type is stamped on the response before it is serialised to JSON as the info extra.
        response.setType(type);
        intent.putExtra("info", JsonUtil.toJson(response));
        startActivity(intent);
        // After the success screen starts, this activity is finished and a SyncEvent is posted on
        // the default bus.
        finishOk();
        EventBus.getDefault().post(new SyncEvent());
    }

    //提交充值请求
    public final void submitRecharge() {
        // The resubmit button and the password dialog both end here too, so the selected card is
        // checked again.
        if (selectedCard == null) {
            ToastUtil.showToast(CommonParams.getInstance().getContext(), "请选择充值卡");
            return;
        }
        String text = getAmountText();
        // The same millisecond timestamp goes into both hashes and into the request's time
        // interval.
        long time = System.currentTimeMillis();

        //签名：md5(时间戳 + 用户id + 金额) + md5(时间戳)
        String firstSign = Md5Util.md5(time + CommonParams.getInstance().getUserId() + text);
        String secondSign = Md5Util.md5(time + "");
        String sign = firstSign + secondSign;

        RechargeRequest request = new RechargeRequest();
        RechargeRequest.CreateRechargeDataRequest cmdData = request.new CreateRechargeDataRequest();
        cmdData.setType(selectedCard.getType());
        // Empty activity and record ids are sent as null rather than as empty strings.
        cmdData.setActivityId(TextUtils.isEmpty(activityId) ? null : activityId);
        cmdData.setAmount(text);
        cmdData.setId(selectedCard.getId());
        cmdData.setRecordID(!TextUtils.isEmpty(recordId) ? recordId : null);
        cmdData.setSign(sign);
        cmdData.setTimeInterval(time);

        RechargeCommand command = new RechargeCommand(this);
        // ensign is whatever the password dialog stored last, and it is set on the outer request,
        // not on the command data.
        request.setEnsign(ensign);
        request.setCmdData(cmdData);
        command.setRequest(request);
        command.subscribePrimary(new RechargeCallback(this, this));
    }

    /**
     * 验证验证码
     */
    public final void verifyRecharge() {
        // Without a stored create recharge response there is no order number or ticket to send, so
        // a toast is shown instead.
        if (rechargeResponse == null) {
            ToastUtil.showToast(CommonParams.getInstance().getContext(), "服务器出错啦,请稍后再试");
            return;
        }
        VerifyRechargeCommand command = new VerifyRechargeCommand(this);
        VerifyRechargeRequest request = new VerifyRechargeRequest();

        request.setOrderNo(rechargeResponse.getOrderNo());
        request.setSmsCode(smsCode);
        request.setTicket(rechargeResponse.getTicket());
        command.setData(request);
        command.subscribePrimary(new VerifyCallback(this, this));
    }

    //显示验证对话框
    public final void showVerifyDialog() {
        // The dialog is created once and then reused, while its listeners are replaced on every
        // show.
        if (verifyDialog == null) {
            verifyDialog = new SmsCodeDialog(this);
        }
        // The extra button resubmits the recharge, and an entered code triggers verification.
        verifyDialog.setExtraClickListener(new ConfirmClickListener(this));
        verifyDialog.setCodeListener(new SmsCodeListener(this));
        verifyDialog.show();
    }

    @Override
    public final void onResumeHook() {
        // Only a load made when consumeFlag returns true gets this activity as its dialog
        // provider; other resumes reload without setting one.
        boolean isFirst = consumeFlag();
        CmdSubscriber<CardListResponse> callback = new InitCardCallback(this);
        if (isFirst) callback.setDialogProvider(this);
        loadCards(callback);
    }

    @Override
    protected final boolean needsEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(ReloadEvent event) {
        // A ReloadEvent only calls armResumeFlag; the reload itself happens in onResumeHook.
        armResumeFlag();
    }

    //点击选卡或提交
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.bank_row) {
            //选择银行卡
            BankChooseDialog dialog = new BankChooseDialog(getActivity());
            dialog.setOnItemClickListener(new BankSelectListener(this, dialog));
            // bankList is whatever the last card list load stored, and it is still null before the
            // first load arrives.
            dialog.setCards(bankList);
            dialog.show();
            trackEvent("RP028");
        } else if (id == R.id.submit_button) {
            // 校验金额
            double curAmount = UrlUtil.parseAmount(getAmountText());

            // The checks run in order: empty text, then the minimum, then card availability. Only
            // the first one that fails is reported.
            if (TextUtils.isEmpty(getAmountText())) {
                ToastUtil.showToast(CommonParams.getInstance().getContext(), "金额不能为空");
            } else {
                String hint = amountEdit.getHint() == null ? "" : amountEdit.getHint().toString();

                // The minimum is enforced only when the field has a hint, and that hint is the
                // message shown; with lowerTradeLimit 100, typing 50 toasts the hint.
                if (curAmount < lowerTradeLimit && !TextUtils.isEmpty(hint)) {
                    ToastUtil.showToast(CommonParams.getInstance().getContext(), hint);
                } else if (selectedCard != null && !selectedCard.isMaintain()) {
                    if (selectedCard != null) {
                        ExpireCardCmd command = new ExpireCardCmd(this);
                        ExpireCardRequest request = new ExpireCardRequest();

                        request.setAmount(getAmountText());
                        request.setId(selectedCard.getId());
                        command.setData(request);

                        command.subscribePrimary(new ExpireCallback(this, this));
                    }
                } else {
                    ToastUtil.showToast(CommonParams.getInstance().getContext(), "银行系统维护中，请选择其他充值方式");
                }
            }

            // Logged on every submit tap, whether or not validation passed.
            trackEvent("RP027");

        }
    }

    @Override
    public final void onCount(int totalCouponCount) {
        if (titleToolbar != null) {
            // The badge dot shows only when at least one coupon is counted.
            titleToolbar.setBadgeDot(totalCouponCount > 0);
        }
    }

    final void updateLimitHint() {
        // Restores the card's limit tip and the secondary colour after an over-limit warning.
        TextViewUtil.setTextOrHide(limitText, limitTip);
        limitText.setTextColor(getSecondaryTextColor());
    }

    final void updateSubmitState() {
        // Each call first re-enables the button and restores the hint, so a warning lasts only
        // while the amount stays above the limit.
        double value = UrlUtil.parseAmount(amountEdit.getText().toString());

        submitButton.setEnabled(true);
        updateLimitHint();
        // Before any card is chosen, tradeLimit is 0, so any positive amount disables the button;
        // with a limit of 5000, typing 6000 disables it and shows the warning.
        if (value > tradeLimit) {
            submitButton.setEnabled(false);
            limitText.setText("超过此次充值限额");
            limitText.setTextColor(getPrimaryTextColor());
            // After 2000 ms RefreshRunnable puts the hint text back, but the button stays disabled
            // until the next edit.
            limitText.postDelayed(new RefreshRunnable(this), 2000);
        }
    }
}
