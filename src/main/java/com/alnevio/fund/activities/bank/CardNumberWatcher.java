package com.alnevio.fund.activities.bank;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit of the card number drops the bank and card type looked up for the previous number, so
 * submit asks for a new lookup.
 */
final class CardNumberWatcher implements TextWatcher {

    final AddBankCardActivity activity;

    CardNumberWatcher(AddBankCardActivity activity) {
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
        activity.cardType = null;
    }
}
