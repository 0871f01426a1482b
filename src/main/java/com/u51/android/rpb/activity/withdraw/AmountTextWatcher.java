/*
 * Re-runs the activity's withdraw-state refresh after every edit of the amount field, so the
 * submit button's text and enabled state follow the typed amount.
 */
package com.u51.android.rpb.activity.withdraw;

import android.text.Editable;

import com.alnevio.ui.widget.input.SimpleTextWatcher;

final class AmountTextWatcher extends SimpleTextWatcher {

    final WithDrawActivity activity;

    AmountTextWatcher(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.updateWithdrawState();
    }
}
