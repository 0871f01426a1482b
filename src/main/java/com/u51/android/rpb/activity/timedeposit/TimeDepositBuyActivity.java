/*
 * Purchase screen for a fixed-term deposit. initContent requests the page data for autoId, which
 * initFromBundle or handleIntentData supply, and TimeDepositBuyCallback receives it. When
 * onVisibilityChanged reports show false, the typed amount is rounded to a multiple of 100 and
 * clamped between minAmount and maxAmount. The buy button checks the amount against maxLimit and
 * midLimit before asking for confirmation, and submitBuy sends the order.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.common.ToastUtil;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.timedeposit.TimeDepositBuyNowCall;
import com.alnevio.rpapi.timedeposit.TimeDepositBuyPageCall;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.roundview.RoundButton;
import com.u51.android.rpb.R;

import java.math.BigDecimal;

/**
 * 定期购买页面
 */
public class TimeDepositBuyActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * 提交购买请求
     */
    static void submitBuy(TimeDepositBuyActivity activity, String amount) {
        // Sends the order for the activity's autoId and productId with the amount string as given;
        // TimeDepositBuyNowCallback receives the result.
        TimeDepositBuyNowCall buyCall = new TimeDepositBuyNowCall(activity);
        buyCall.setAutoId(activity.autoId);
        buyCall.setProductId(activity.productId);
        buyCall.setAmount(amount);
        buyCall.subscribePrimary(new TimeDepositBuyNowCallback(activity, activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_deposit_buy);

        // Registers this activity as the buy button's click handler; onClick filters on the button
        // id.
        bindListeners();

    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.time_deposit_buy_title);
    }


    /**
     * 绑定组件
     */
    @Override
    public final void bindViews() {
        rateView = (TextView) findViewById(R.id.rate);
        maturityView = (TextView) findViewById(R.id.maturity);

        profitView = (TextView) findViewById(R.id.profit);
        dateView = (TextView) findViewById(R.id.date);


        amountInput = (EditText) findViewById(R.id.amount_input);
        tipView = (TextView) findViewById(R.id.tip);
        totalView = (TextView) findViewById(R.id.total);

        buyButton = (RoundButton) findViewById(R.id.buy_button);
    }


    @Override
    public final void bindListeners() {
        // 购买按钮
        findViewById(R.id.buy_button).setOnClickListener(this);
    }

    int autoId;

    /**
     * 从Bundle中获取数据。
     *
     * @param args 数据容器。
     */
    @Override
    public final void initFromBundle(Bundle args) {
        // Bundle.getInt yields 0 when the key is missing.
        autoId = args.getInt("autoId");
    }

    /**
     * 处理Uri中的数据
     *
     * @param uri 数据容器。
     */
    @Override
    public final void handleIntentData(Uri uri) {
        autoId = getQueryInt(uri, "autoId");
    }

    @Override
    public final void initContent() {
        TimeDepositBuyPageCall pageCall = new TimeDepositBuyPageCall(this);
        // autoId is sent as the request's page number.
        pageCall.setPageNo(autoId);
        pageCall.subscribePrimary(new TimeDepositBuyCallback(this, this));

    }


    TextView rateView;
    TextView maturityView;
    TextView profitView;

    TextView dateView;
    EditText amountInput;

    TextView tipView;
    TextView totalView;

    RoundButton buyButton;

    @Override
    public final void onVisibilityChanged(boolean show) {
        super.onVisibilityChanged(show);
        // The buy button is hidden while show is true and visible again when it is false.
        buyButton.setVisibility(show ? View.GONE : View.VISIBLE);
        if (!show) {
            String text = amountInput.getText().toString();

            // Empty text counts as 0; text that is not a valid number makes the BigDecimal
            // constructor throw NumberFormatException.
            BigDecimal textBigDecimal = TextUtils.isEmpty(text) ?
                    new BigDecimal(0) : new BigDecimal(text);

            // 取整到100的倍数
            textBigDecimal = textBigDecimal.divide(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP)
                    .multiply(new BigDecimal(100));


            // The lower bound is tested first. With minAmount 100 and maxAmount 50000, 0 becomes
            // 100 and 60000 becomes 50000, and a value exactly at a bound is replaced by that
            // bound.
            if (textBigDecimal.doubleValue() <= minAmount) {
                textBigDecimal = new BigDecimal(minAmount);
            } else if (textBigDecimal.doubleValue() >= maxAmount) {

                textBigDecimal = new BigDecimal(maxAmount);

            }

            amountInput.setText(textBigDecimal.toString());
            // setText leaves the cursor at the start, so it is moved to the end of the new text.
            amountInput.setSelection(amountInput.getText().toString().length());


            // Only an amount above zero enables buying.
            if (textBigDecimal.doubleValue() > 0) {
                buyButton.setEnabled(true);
            } else {
                buyButton.setEnabled(false);
            }

        }
    }

    /**
     * 输入金额的下限和上限
     */
    double minAmount;
    double maxAmount;

    /**
     * 超过时给出提示的金额
     */
    double midLimit;
    double maxLimit;

    String productId;

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.buy_button) {
            //购买
            String amount = amountInput.getText().toString();

            BigDecimal textBigDecimal = TextUtils.isEmpty(amount) ?
                    new BigDecimal(0) : new BigDecimal(amount);

            // This uses the text as typed, without the rounding or clamping of
            // onVisibilityChanged, and maxLimit is checked first. With midLimit 10000 and maxLimit
            // 50000, 60000 gets the over-max toast, 20000 the over-mid toast, and 5000 opens the
            // confirm dialog.
            if (textBigDecimal.doubleValue() > maxLimit) {

                ToastUtil.showToast(CommonParams.getInstance().getContext(),R.string.amount_over_max_limit);

            } else if (textBigDecimal.doubleValue() > midLimit) {

                ToastUtil.showToast(CommonParams.getInstance().getContext(),R.string.amount_over_mid_limit);

            } else {
                MessageDialog messageDialog = new MessageDialog(this);
                messageDialog.setTitle(R.string.buy_confirm_title);

                messageDialog.setMessageText(getString(R.string.buy_confirm_message, amount));
                // The dialog text and TimeDepositBuyClickListener both get the raw typed string.
                messageDialog.setRightButtonListener(new TimeDepositBuyClickListener(this, amount));
                messageDialog.show();
            }


        }
    }
}
