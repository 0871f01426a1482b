package com.alnevio.fund.activities.invest;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {

    final InvestQuxianActivity activity;

    AmountTextWatcher(InvestQuxianActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Any edit to the amount re-runs the same activity refresh as a card or config change.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        InvestQuxianActivity.access$9000(activity);
    }
}
