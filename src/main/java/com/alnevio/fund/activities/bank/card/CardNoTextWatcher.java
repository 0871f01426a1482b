/*
 * Watches the card-number field of AddBankCardActivity, where onCreate registers it; each of the
 * three callbacks returns without acting on the text.
 */
package com.alnevio.fund.activities.bank.card;

import android.text.Editable;
import android.text.TextWatcher;

final class CardNoTextWatcher implements TextWatcher {

    final AddBankCardActivity activity;

    CardNoTextWatcher(AddBankCardActivity addBankCardActivity) {
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
