/*
 * Reformats the pay code field while the user types, keeping spaces only after the third and
 * seventh kept characters, and rewrites the field only when the result differs.
 */
package com.alnevio.fund.activities.life;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 生活缴费付款码输入框的输入监听器。
 */
final class CardNumberFormatWatcher implements TextWatcher {
    final LifePayActivity activity;

    CardNumberFormatWatcher(LifePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0)
            return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Positions 3 and 8 are always kept so that spaces already placed there survive, and
            // stray spaces anywhere else are dropped.
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                // For "12345678", a space goes in before the 4th and the 8th kept characters,
                // which gives "123 4567 8".
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // This equality check ends the cycle: setText fires onTextChanged again, and that second
        // pass over already formatted text gives back the same string.
        if (!sb.toString().equals(s.toString())) {
            activity.payCodeView.setText(sb.toString());
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
