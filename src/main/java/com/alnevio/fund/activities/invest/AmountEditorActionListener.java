/*
 * Submits the withdrawal form from the keyboard: the IME Done action or the Enter key clicks the
 * activity's apply button, but only while that button is enabled.
 */
package com.alnevio.fund.activities.invest;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class AmountEditorActionListener implements TextView.OnEditorActionListener {

    final InvestQuxianActivity activity;

    AmountEditorActionListener(InvestQuxianActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean ret = false;
        // The event is null for IME actions, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (activity.applyButton.isEnabled()) {
                activity.applyButton.performClick();
            }
            // The action is reported as handled even when the button is disabled, so the editor's
            // default handling does not run.
            ret = true;
        }
        return ret;
    }
}
