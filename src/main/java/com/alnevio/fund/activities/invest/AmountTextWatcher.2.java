package com.alnevio.fund.activities.invest;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
    final InvestChongzhiActivity activity;

    AmountTextWatcher(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void afterTextChanged(Editable arg1) {
        // Text that cannot be parsed, such as an empty field, counts as 0, so it is never over the
        // limit.
        double d = 0.0;
        try {
            d = Double.parseDouble(activity.amountInput.getText().toString());
        } catch (Exception e) {
            // non-numeric input counts as zero
        }
        // A tradeLimit of 0 or less means there is no limit; for example, with a limit of 5000, an
        // amount of 5000.01 shows the over-limit tip.
        if (activity.tradeLimit > 0) {
            if (d > activity.tradeLimit) {
                activity.showOverLimitTip();
            } else {
                activity.showLimitTip();
            }
        } else {
            activity.showLimitTip();
        }
    }
}
