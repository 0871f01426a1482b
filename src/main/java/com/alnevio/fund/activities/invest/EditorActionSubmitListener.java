/*
 * Lets the keyboard submit the recharge form by clicking the activity's recharge button, but only
 * while that button is enabled.
 */
package com.alnevio.fund.activities.invest;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionSubmitListener implements TextView.OnEditorActionListener {
    final InvestChongzhiActivity activity;

    EditorActionSubmitListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final boolean onEditorAction(TextView paramTextView, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE and 66 is KeyEvent.KEYCODE_ENTER; either one counts as a
        // submit.
        if ((actionId == 6)
                || ((event != null) && (event.getKeyCode() == 66))) {
            if (activity.chongzhiButton.isEnabled()) {
                activity.chongzhiButton.performClick();
            }
            // Returns true, consuming the action, even when the button is disabled and no click is
            // performed.
            return true;
        }
        return false;
    }
}
