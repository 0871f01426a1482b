/*
 * TextWatcher whose three callbacks are all empty; attaching it to a field changes neither the
 * text nor the activity it holds.
 */
package com.alnevio.fund.activities.invest;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher {
    final InvestChongzhiActivity activity;

    EmptyTextWatcher(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
    }
}
