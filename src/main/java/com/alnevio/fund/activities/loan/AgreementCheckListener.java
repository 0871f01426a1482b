/*
 * Keeps the apply button's enabled state in step with a compound button's checked state, but only
 * while the activity's allowLoan flag is set; otherwise the button is left alone.
 */
package com.alnevio.fund.activities.loan;

import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoanOnlineActivity activity;

    AgreementCheckListener(LoanOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.allowLoan) {
            activity.applyButton.setEnabled(isChecked);
        }
    }
}
