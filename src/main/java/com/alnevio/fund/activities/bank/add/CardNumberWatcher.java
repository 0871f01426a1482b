package com.alnevio.fund.activities.bank.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Any edit of the card number drops the channel card info of the previous number and hides the
 * empty-card tip.
 */
final class CardNumberWatcher implements TextWatcher {

    final AddBankCardUnionPayActivity activity;

    CardNumberWatcher(AddBankCardUnionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.cardInfo = null;
        activity.tipView.setVisibility(View.GONE);
    }
}
