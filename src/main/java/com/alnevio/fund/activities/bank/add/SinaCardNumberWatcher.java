package com.alnevio.fund.activities.bank.add;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit of the card number clears the bank shown for the previous number.
 */
final class SinaCardNumberWatcher implements TextWatcher {

    final AddBankCardSinaActivity activity;

    SinaCardNumberWatcher(AddBankCardSinaActivity activity) {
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
        activity.bankNameView.setText("");
    }
}
