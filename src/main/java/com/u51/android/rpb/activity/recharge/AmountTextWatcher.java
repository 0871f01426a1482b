/*
 * Recomputes the recharge screen's submit button and limit hint after every edit of the amount
 * field, by calling updateSubmitState.
 */
package com.u51.android.rpb.activity.recharge;

import android.text.Editable;

import com.alnevio.ui.widget.input.SimpleTextWatcher;

final class AmountTextWatcher extends SimpleTextWatcher {
    final RechargeActivity activity;

    AmountTextWatcher(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.activity.updateSubmitState();
    }
}
