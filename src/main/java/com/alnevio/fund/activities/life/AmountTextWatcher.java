/*
 * Trims the amount field's text after every edit so it keeps at most two digits after the decimal
 * point and never starts with one. The before and on-change hooks do nothing.
 */
package com.alnevio.fund.activities.life;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
    final LifeScanCodeForPayActivity activity;

    AmountTextWatcher(LifeScanCodeForPayActivity lifescancodeforpayactivity) {
        activity = lifescancodeforpayactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString();
        int j = s.indexOf(".");
        // Keep at most two decimal places and no leading decimal point
        if (j >= 0 && s.length() - j - 1 > 2) {
            // For "12.345", j is 2 and three digits follow, so the character at index 5 is
            // removed, leaving "12.34". The watcher fires again after this edit, so a longer tail
            // loses one digit per pass.
            editable.delete(j + 3, j + 4);
            return;
        } else {
            if (j == 0) {
                editable.delete(j, j + 1);
            }
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {}
}
