/*
 * Reacts to each edit of an amount field on one of two screens, and each constructor sets exactly
 * one of the two activity fields. For the withdrawal screen it only asks that screen to refresh.
 * For the top-up screen it checks the typed amount against the trade limit and either shows the
 * over-limit state or enables top-up.
 */
package com.alnevio.fund.activities.invest;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {

    final InvestQuxianActivity activity;

    final InvestChongzhiActivity chongzhiActivity;

    AmountTextWatcher(InvestQuxianActivity activity) {
        this.activity = activity;
        this.chongzhiActivity = null;
    }

    AmountTextWatcher(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = null;
        this.chongzhiActivity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The early return keeps the top-up checks below from running when that activity field is
        // null.
        if (activity != null) {
            activity.refreshWithdrawView();
            return;
        }
        double d = 0.0;
        try {
            d = Double.parseDouble(chongzhiActivity.amountEdit.getText().toString());
        } catch (Exception e) {
            // non-numeric input counts as zero
        }
        // A limit of zero or less means no cap. With a limit of 5000, typing 6000 shows the
        // over-limit state, while 5000 or unparseable text such as "abc" (read as 0) enables
        // top-up.
        if (chongzhiActivity.tradeLimit > 0) {
            if (d > chongzhiActivity.tradeLimit) {
                chongzhiActivity.showOverLimit();
            } else {
                chongzhiActivity.enableChongzhi();
            }
        } else {
            chongzhiActivity.enableChongzhi();
        }
    }
}
