/*
 * Runs the withdraw page: a pre-detect fragment gates the content, then the card list, the global
 * config and the per-card config are loaded and decide what the form shows. Each reply arrives in
 * a small handler class that writes a field here (mainCard, configResponse or cardConfigResponse)
 * and calls updateCardView or updateWithdrawState. Those methods recompute visibility, hints and
 * the submit button from the fields and withdrawWay. Submitting runs a detect command, then a
 * pay-password dialog, then the signed withdraw command; success opens the result page and
 * finishes. EventBus events re-arm the card reload or reload the config.
 */
package com.u51.android.rpb.activity.withdraw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cabe.lib.ui.rowview.VerticalRowView;
import com.alnevio.common.DensityUtil;
import com.alnevio.common.Md5Util;
import com.alnevio.common.ToastUtil;
import com.alnevio.common.UrlUtil;
import com.alnevio.json.JsonUtil;
import com.alnevio.rpapi.constants.Separators;
import com.alnevio.rpapi.model.cmd.bean.requst.card.CardListRequest;
import com.alnevio.rpapi.model.cmd.bean.requst.withdraw.WithDrawRequest;
import com.alnevio.rpapi.model.cmd.bean.requst.withdraw.WithdrawCardConfigRequest;
import com.alnevio.rpapi.model.cmd.bean.requst.withdraw.WithdrawDetectRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.model.cmd.bean.response.config.ConfigResponse;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestSuccessResponse;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawCardConfigResponse;
import com.alnevio.rpapi.model.event.EventDao;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.params.cmd.card.CardListCmd;
import com.alnevio.rpapi.config.ConfigQuery;
import com.alnevio.rpapi.e.a.withdraw.WithDrawCommand;
import com.alnevio.rpapi.e.a.withdraw.WithdrawCardConfigCommand;
import com.alnevio.rpapi.e.a.withdraw.WithdrawDetectCommand;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.alnevio.rptheme.ui.dialog.WheelPickerDialog;
import com.alnevio.rptheme.ui.widget.ProtocolSpan;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.ui.widget.input.SubmitOnEnterListener;
import com.u51.android.image.ImageUtils;
import com.u51.android.rpb.R;
import com.u51.android.rpb.activity.invest.InvestSuccessActivity;
import com.u51.android.rpb.activity.timedeposit.TimeDepositFrozenAmountActivity;
import com.u51.android.rpb.event.card.MultiCardOpenSuccessEvent;
import com.u51.android.rpb.event.refresh.RefreshRequestEvent;
import com.u51.android.rpb.event.refresh.ReloadEvent;
import com.u51.android.rpb.fragment.InvestPreDetectFragment;
import com.u51.android.rpb.card.MultiCardOpenPresenter;
import com.u51.android.rpb.invest.InvestCountPresenter;
import com.u51.android.rpb.ui.dialog.BankChooseDialog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 提现
 */
public class WithDrawActivity extends TitleBarActivity implements EventDao<ReloadEvent>,
        InvestCountPresenter.CountListener {

    public VerticalRowView cardRowView;
    /**
     * 卡片首次提现补充信息
     */
    public View cardSection;
    public EditText amountInput;
    public Button submitButton;
    public ImageView cardIcon;
    public TextView arrivalTimeText;
    public TextView cardRuleText;
    public TextView wayText;
    /**
     * 预检查通过后才展示的内容区域
     */
    public View preDetectContainer;
    /**
     * 冻结金额提示
     */
    TextView frozenTipText;

    MultiCardOpenPresenter presenter;
    /**
     * Sent as the type extra to the record page, given to the count presenter, and stamped on the
     * success response; nothing here changes it.
     */
    int productType = 2;

    /**
     * Side length in pixels for the card row icon, converted from 48 dp with the application
     * context when the activity is constructed; updateCardView resizes the loaded icon to it.
     */
    int iconSize = DensityUtil.dpToPx(CommonParams.getInstance().getContext(), 48);
    /**
     * 主卡信息
     */
    CardEntity mainCard;
    /**
     * Kept for the bank chooser; null until the first card list reply.
     */
    CardListResponse cardListResponse;
    /**
     * Null until the global config reply arrives; card-row clicks behave differently while it is
     * null.
     */
    ConfigResponse configResponse;
    /**
     * Null until a card config reply arrives; updateWithdrawState and the way picker both branch
     * on it.
     */
    WithdrawCardConfigResponse cardConfigResponse;

    /**
     * Starting amount text from the app link query or the saved bundle; initContent normalizes it
     * and fills the input, and later reads go through the input field, not this value.
     */
    private String amount;
    /**
     * COMMON by default. Card picks and card config replies may set it to QUICK, and the way
     * picker can set either value; updateWithdrawState and the detect request read it.
     */
    WithdrawWay withdrawWay = WithdrawWay.COMMON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw);
        // Content stays hidden until PreDetectCallback.onAuthPassed shows it; preDetectContainer
        // must already be bound and non-null at this point.
        preDetectContainer.setVisibility(View.GONE);

        InvestPreDetectFragment fragment = new InvestPreDetectFragment();
        fragment.setCallback(new PreDetectCallback(this, this));
        // The fragment occupies frgm_container until the callback removes it once auth passes.
        showFragment(R.id.frgm_container, fragment);
    }

    @Override
    public final String getPageName() {
        return "R007";
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        cardRowView = (VerticalRowView) findViewById(R.id.vr_card);
        cardSection = findViewById(R.id.ll_card_additional);
        amountInput = (EditText) findViewById(R.id.et_amount);
        submitButton = (Button) findViewById(R.id.btn_submit);
        cardIcon = (ImageView) findViewById(R.id.iv_primary_card);
        arrivalTimeText = (TextView) findViewById(R.id.txt_arrival_time);
        cardRuleText = (TextView) findViewById(R.id.txt_card_rule);
        wayText = (TextView) findViewById(R.id.txt_withdraw_way);
        preDetectContainer = findViewById(R.id.ll_content);
        frozenTipText = (TextView) findViewById(R.id.txt_frozen_tip);
    }

    @Override
    public final void handleIntentData(Uri appLinkData) {
        // Only the amount query parameter is read; it seeds the input in initContent.
        amount = getQueryString(appLinkData, "amount");
    }

    @Override
    public final void initFromBundle(Bundle savedInstanceState) {
        amount = savedInstanceState.getString("amount");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // presenter is created in initLayout, so this relies on initContent having run before
        // destruction.
        presenter.onDestroy();
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.withdraw);
        // The right action opens the record list; onCount later switches its visibility.
        titleToolbar.setToolbarActions(new InvestRecordListener(this, this));
        titleToolbar.setNavigationIcon(R.drawable.close);
    }

    @Override
    public final void initContent() {
        initLayout();

        // The keyboard's submit action is forwarded to the submit button.
        amountInput.setOnEditorActionListener(new SubmitOnEnterListener(submitButton));
        // Each edit re-checks the submit button against the minimum amount.
        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        amountInput.setFilters(new InputFilter[]{new ProtocolSpan()});
        // amount stays null unless the app link or the bundle supplied it, and setSelection below
        // calls amount.length(), so the normalized value must be non-null; the cursor ends up
        // after the last character.
        amount = UrlUtil.normalizeAmount(amount);
        amountInput.setText(amount);
        amountInput.setSelection(amount.length());

        // The global config decides the card row's option and how a card-row click behaves.
        loadConfig();

        InvestCountPresenter countPresenter = new InvestCountPresenter(this);
        countPresenter.setType(productType);
        // Count results come back through onCount and control the title bar's right action.
        countPresenter.setListener((InvestCountPresenter.CountListener) this);
    }

    @Override
    public final void initLayout() {
        presenter = new MultiCardOpenPresenter(this);
    }

    /**
     * 提交提现，签名由时间戳、用户标识与金额计算
     */
    void submitWithdraw(String ensign) {
        // Without a main card nothing is sent and no message is shown.
        if (mainCard != null) {
            String amountText = getAmountText();
            String token = CommonParams.getInstance().getToken();
            long currentTimeMillis = System.currentTimeMillis();
            WithDrawCommand withDrawCmd = new WithDrawCommand(this);
            long cardId = mainCard.getId();
            // The sign is two MD5 digests joined: the first over the millisecond time, the token
            // and the raw amount text concatenated, the second over the time alone. Example: time
            // 1000, token t and amount 50 give md5("1000t50") followed by md5("1000"). The same
            // time value goes into setTimeInterval.
            String sign = Md5Util.md5(currentTimeMillis + token + amountText)
                    + Md5Util.md5(String.valueOf(currentTimeMillis));
            WithDrawRequest request = new WithDrawRequest();
            // ensign is the password handed over by PinInputListener.
            request.setEnsign(ensign);
            WithDrawRequest.WithDrawRequestCmdData data = request.new WithDrawRequestCmdData();
            data.setAmount(amountText);
            data.setCardId(cardId);
            data.setSign(sign);
            data.setTimeInterval(currentTimeMillis);
            request.setCmdData(data);
            withDrawCmd.setRequest(request);
            // The reply goes to WithdrawResponseHandler, which calls onInvestSuccess; this
            // activity also serves as the dialog provider.
            withDrawCmd.subscribePrimary(new WithdrawResponseHandler(this, this));
        }
    }

    /**
     * 更新页面展示
     */
    void updateWithdrawState() {
        // With no card config yet, the card section and the frozen tip are both hidden whatever
        // the way is.
        if (cardConfigResponse == null) {
            cardSection.setVisibility(View.GONE);
            frozenTipText.setVisibility(View.GONE);
        } else {
            cardSection.setVisibility(View.VISIBLE);
            frozenTipText.setVisibility(cardConfigResponse.isShowFrozen() ? View.VISIBLE : View.GONE);

            String inputT0Tip = cardConfigResponse.getInputT0();
            String inputT1Tip = cardConfigResponse.getInputT1();
            String t0Time = cardConfigResponse.getT0Time();
            String t1Time = cardConfigResponse.getT1Time();
            int t0MaintainTarget = cardConfigResponse.getT0MonthRemain();
            int t1LimitTimes = cardConfigResponse.getT1DayRemain();
            double minAmount = cardConfigResponse.getWithdrawMin();
            boolean t0Maintain = cardConfigResponse.isT0Maintain();
            String t0MaintainTip = cardConfigResponse.getT0MaintainTip();
            boolean balanceLimitT0 = cardConfigResponse.isBalanceLimitT0();
            boolean showBalanceTipT0 = cardConfigResponse.isShowBalanceTipT0();
            String tipBalanceLimitT0 = cardConfigResponse.getTipBalanceLimitT0();
            // This local double shadows the String field amount; it holds the current input parsed
            // and is compared with minAmount below.
            double amount = UrlUtil.parseAmount(getAmountText());

            switch (withdrawWay) {
                // QUICK checks run in a fixed order, and the first one that fails sets the
                // disabled text: no day remain, no month remain, the maintain flag, the balance
                // limit with its tip, then the minimum. Example: remains of 2 and 3, both flags
                // false, minimum 100 and input 50 give a disabled button with the minimum message;
                // input 100 enables it.
                case QUICK:
                    // At zero or below the way label shows the invalid text; above zero the
                    // remaining count is put into the label.
                    if (t0MaintainTarget <= 0) {
                        wayText.setText(R.string.withdraw_quick_way_invalid);
                    } else {
                        wayText.setText(getString(R.string.withdraw_quick_way, t0MaintainTarget));
                    }
                    arrivalTimeText.setText(Html.fromHtml(t0Time));
                    amountInput.setHint(inputT0Tip);
                    // t1LimitTimes gates both ways; at zero or below the button is disabled with
                    // the server error text.
                    if (t1LimitTimes <= 0) {
                        submitButton.setEnabled(false);
                        submitButton.setText(R.string.withdraw_server_error);
                        break;
                    }
                    if (t0MaintainTarget <= 0) {
                        submitButton.setEnabled(false);
                        submitButton.setText(R.string.withdraw_quick_way_unavaliable);
                        break;
                    }
                    if (t0Maintain) {
                        submitButton.setEnabled(false);
                        submitButton.setText(t0MaintainTip);
                        break;
                    }
                    // The balance tip blocks submit only when both balance flags are true.
                    if (balanceLimitT0 && showBalanceTipT0) {
                        submitButton.setEnabled(false);
                        submitButton.setText(tipBalanceLimitT0);
                        break;
                    }
                    // Equality passes: an amount equal to the minimum enables submit.
                    if (amount >= minAmount) {
                        submitButton.setEnabled(true);
                        submitButton.setText(R.string.withdraw);
                        break;
                    }
                    submitButton.setEnabled(false);
                    submitButton.setText(getString(R.string.withdraw_minimum,
                            FormatUtils.formatAmount(minAmount)));
                    break;
                // COMMON skips every T0 check; only the day remain and the minimum apply.
                case COMMON:
                    wayText.setText(R.string.withdraw_common_way);
                    arrivalTimeText.setText(Html.fromHtml(t1Time));
                    amountInput.setHint(inputT1Tip);
                    if (t1LimitTimes <= 0) {
                        submitButton.setEnabled(false);
                        submitButton.setText(R.string.withdraw_server_error);
                        break;
                    }
                    if (amount >= minAmount) {
                        submitButton.setEnabled(true);
                        submitButton.setText(R.string.withdraw);
                        break;
                    }
                    submitButton.setEnabled(false);
                    submitButton.setText(getString(R.string.withdraw_minimum,
                            FormatUtils.formatAmount(minAmount)));
                    break;
            }
        }
    }

    /**
     * Redraws the card row from mainCard and, when a card exists, requests its config, whose
     * handler then calls updateWithdrawState; called after the card list loads and after a card is
     * picked.
     */
    void updateCardView() {
        if (mainCard != null) {
            cardRowView.setTitle(mainCard.getName());
            cardRowView.setHint(mainCard.getTailBank());
            ImageUtils.with(CommonParams.getInstance().getContext())
                    .load(mainCard.getIconUrl())
                    .placeholder(R.drawable.credit_card)
                    .resize(iconSize, iconSize)
                    .into(cardRowView.getIconView());
            // The first-withdraw marker shows only for cards on their first withdraw.
            cardIcon.setVisibility(mainCard.isFirstWithdraw() ? View.VISIBLE : View.GONE);
            // Shown before the config returns; it is hidden again only if updateWithdrawState runs
            // while the config is still null.
            cardSection.setVisibility(View.VISIBLE);

            // Each redraw with a card sends a new config request, so picking cards repeatedly
            // issues repeated requests.
            requestCardConfig(mainCard);
        } else {
            cardSection.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            cardIcon.setVisibility(View.INVISIBLE);
            // Title and hint both use the shared delimiter as placeholder text when there is no
            // card.
            cardRowView.setTitle(Separators.delimiter);
            cardRowView.setHint(Separators.delimiter);
        }
    }

    /**
     * Raw input text, not normalized; used for the minimum check and sent as the amount in both
     * the detect and the withdraw requests.
     */
    final String getAmountText() {
        return amountInput.getText().toString();
    }

    @Override
    public final void onResumeHook() {
        // The card list is requested on every resume hook, so cards reload each time the page
        // returns to the front.
        CardListCmd cardListCmd = new CardListCmd(this);
        CardListRequest request = new CardListRequest();
        request.setType(CardListRequest.TYPE_WITHDRAW);
        cardListCmd.setData(request);
        CmdSubscriber<CardListResponse> handler = new CardListHandler(this);
        // consumeFlag pairs with armResumeFlag in the ReloadEvent handler; when it returns true,
        // the handler gets this activity as its dialog provider.
        if (consumeFlag()) {
            handler.setDialogProvider(this);
        }
        cardListCmd.subscribePrimary(handler);
    }

    /**
     * 加载全局配置，决定是否展示多卡选项
     */
    private void loadConfig() {
        // Called from initContent and again after a multi-card open success event.
        new ConfigQuery(this).subscribePrimary(new ConfigHandler(this));
    }

    private void requestCardConfig(CardEntity card) {
        WithdrawCardConfigCommand configCmd = new WithdrawCardConfigCommand(this);
        WithdrawCardConfigRequest request = new WithdrawCardConfigRequest();
        // The request carries the card's bank code and id; the reply lands in CardConfigHandler.
        request.setBankCode(card.getBankCode());
        request.setCardId(card.getId());
        configCmd.setData(request);
        configCmd.subscribePrimary(new CardConfigHandler(this));
    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        // Clicks on these four ids arrive in onClick(int) below.
        setOnClickById(R.id.vr_card);
        setOnClickById(R.id.btn_submit);
        setOnClickById(R.id.txt_frozen_tip);
        setOnClickById(R.id.ll_card_additional);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.vr_card) {
            trackEvent("RP033");
            // With no config yet the chooser opens directly. Otherwise a not-open multi-card state
            // shows the open prompt, an open state shows the chooser, and any other state does
            // nothing.
            if (configResponse == null) {
                showBankChooser();
            } else {
                if (configResponse.isMultiCardWithdrawNotOpen()) {
                    new MessageDialog.MessageDialogBuilder(this)
                            .setTitle(R.string.protocol)
                            .setMessage(R.string.withdraw_open_card)
                            .setRightButton(R.string.go_open, new OpenCardClickListener(this))
                            .show();
                } else if (configResponse.isMultiCardWithdrawOpen()) {
                    showBankChooser();
                }
            }
            return;
        }
        if (viewId == R.id.txt_frozen_tip) {
            startActivity(new Intent(getActivity(), TimeDepositFrozenAmountActivity.class));
            return;
        }
        if (viewId == R.id.btn_submit) {
            trackEvent("RP032");
            // A card and a way must both be set before the detect step.
            if (mainCard == null || withdrawWay == null) {
                return;
            }
            String amountText = getAmountText();
            // A parsed amount of zero or less shows a toast and sends nothing; the minimum is
            // enforced only through the disabled button.
            if (UrlUtil.parseAmount(amountText) <= 0) {
                ToastUtil.showToast(CommonParams.getInstance().getContext(), R.string.e_input_amount);
                return;
            }
            WithdrawDetectRequest request = new WithdrawDetectRequest();
            request.setAmount(amountText);
            request.setCardId(mainCard.getId());
            // The way code is 1 for QUICK and 2 for COMMON.
            request.setWay(withdrawWay.getCode());
            WithdrawDetectCommand detectCmd = new WithdrawDetectCommand(this);
            detectCmd.setData(request);
            // WithdrawResultHandler opens the pay-password dialog when the reply arrives; the
            // withdraw itself runs from that dialog's listener.
            detectCmd.subscribePrimary(new WithdrawResultHandler(this, this));
            return;
        }
        if (viewId == R.id.ll_card_additional) {
            trackEvent("RP077");
            // The way picker is offered only for a first-withdraw card whose config has already
            // arrived.
            if (mainCard == null || cardConfigResponse == null
                    || !mainCard.isFirstWithdraw()) {
                return;
            }
            if (withdrawWay == null) {
                return;
            }
            int t0TransferLimitTime = cardConfigResponse.getT0MonthRemain();
            // Index 0 is always the common way and index 1 the quick way, which WayChooseListener
            // relies on when it maps the selection back.
            List<String> ways = new ArrayList<>();
            ways.add(getString(R.string.withdraw_common_way));
            if (t0TransferLimitTime > 0) {
                ways.add(getString(R.string.withdraw_quick_way, t0TransferLimitTime));
            } else {
                ways.add(getString(R.string.withdraw_quick_way_invalid));
            }
            WheelPickerDialog dialog = new WheelPickerDialog(this);
            // getOppositeCode yields the current way's row: QUICK code 1 gives 2 - 1 = 1, the
            // quick row; COMMON code 2 gives 0, the common row.
            dialog.setSelectedIndex(withdrawWay.getOppositeCode());
            dialog.setItems(ways);
            dialog.setRightButtonListener(new WayChooseListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * 显示卡列表
     */
    private void showBankChooser() {
        BankChooseDialog chooseDialog = new BankChooseDialog(getActivity());
        chooseDialog.setAction(BankChooseDialog.Action.WITHDRAW);
        // The listener reads the picked card back from this same dialog by position.
        chooseDialog.setOnItemClickListener(new BankItemClickListener(this, chooseDialog));
        // With no card list loaded, the dialog receives null cards.
        chooseDialog.setCards(cardListResponse != null ? cardListResponse.getBanks() : null);
        chooseDialog.show();
    }

    /**
     * 提交成功回调
     */
    public final void onInvestSuccess(InvestSuccessResponse response) {
        Intent intent = new Intent(getActivity(), InvestSuccessActivity.class);
        // The type is stamped onto the response before it is serialized to JSON for the success
        // page's info extra.
        response.setType(productType);
        intent.putExtra("info", JsonUtil.toJson(response));
        startActivity(intent);
        finishOk();
        // Posted after finishOk, so RefreshRequestEvent subscribers receive it once this page is
        // closing.
        EventBus.getDefault().post(new RefreshRequestEvent());
    }

    @Override
    public final void onCount(int count) {
        // The right title action is the record entry, shown only for counts above zero; nothing is
        // done while the toolbar is null.
        if (titleToolbar != null) {
            titleToolbar.setRightVisible(count > 0);
        }
    }

    @Override
    protected final boolean needsEventBus() {
        // Returning true is paired with the EventBus unregister call in onDestroy.
        return true;
    }

    @Override
    public void onEventMainThread(ReloadEvent event) {
        // Only arms the flag; the next onResumeHook consumes it and gives its card list request
        // this activity as dialog provider.
        armResumeFlag();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MultiCardOpenSuccessEvent event) {
        // Reloads the global config after a multi-card open, so the card row's option and click
        // flow follow the new state.
        loadConfig();
    }

    /**
     * Withdraw ways, each with the code sent in the detect request: QUICK 1, COMMON 2.
     */
    enum WithdrawWay {
        /**
         * 快速提现
         */
        QUICK(1),
        /**
         * 普通提现
         */
        COMMON(2),;

        private int code;

        WithdrawWay(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }

        public final int getOppositeCode() {
            // 2 minus the code is the way's row index in the way picker.
            return 2 - code;
        }
    }
}
