/*
 * Fills TimeDepositBuyActivity from the buy-page response. It copies the trade number and the
 * amount limits onto the activity's fields, prefills the amount input with the minimum buy amount,
 * then writes the text views and the buy rule.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.common.TextViewUtil;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyPageResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.DialogSubscriber;
import com.alnevio.rptheme.util.FormatUtils;
import com.u51.android.rpb.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

//定期理财购买页面响应的回调函数
final class TimeDepositBuyCallback extends DialogSubscriber {
    final TimeDepositBuyActivity activity;

    TimeDepositBuyCallback(TimeDepositBuyActivity activity, DialogProvider provider) {
        super(provider);
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        TimeDepositBuyPageResponse page = (TimeDepositBuyPageResponse) o;
        super.onNext(page);
        // productId takes the response's request trade number; midLimit takes the left money and
        // maxLimit takes the rpb amount.
        activity.productId = page.getRequestTradeNo();
        activity.minAmount = page.getMinBuyMoney();
        activity.maxAmount = page.getMaxBuyMoney();
        activity.midLimit = page.getLeftMoney();
        activity.maxLimit = page.getRpbAmount();

        //默认项目起投金额
        activity.amountInput.setText(new BigDecimal(activity.minAmount).setScale(0).toString());
        // Moves the cursor to the end of the prefilled amount so typing continues after it.
        activity.amountInput.setSelection(activity.amountInput.getText().toString().length());
        activity.rateView.setText(activity.getString(R.string.left_money_prefix) + FormatUtils.formatInteger(page.getLeftMoney()));
        // Amounts under 10000 are shown as integers. Larger ones are divided by 10000 and
        // formatted with no decimals and the 万 suffix, so 30000 becomes 3万.
        activity.maturityView.setText(activity.getString(R.string.timing_money_format,
            page.getTimingMoney() < 10000 ? FormatUtils.formatInteger(page.getTimingMoney()) : new DecimalFormat("#0万").format(page.getTimingMoney() / 10000.0)));
        activity.profitView.setText(page.getTimingRate() + activity.getString(R.string.rate_percent_unit));
        activity.dateView.setText(page.getTimingInterval());
        activity.tipView.setText(FormatUtils.formatYuanAmount(page.getRpbAmount()));

        //显示购买规则
        TextViewUtil.setTextOrHide(activity.totalView, page.getBuyRule());
    }
}
