/*
 * Keeps two checkbox pairs mutually exclusive, male/female and loan/invest, by setting the partner
 * box to the opposite of whichever box changed.
 */
package com.alnevio.fund.activities.rp.realinfo;

import android.widget.CompoundButton;

final class CheckBoxLinkListener implements CompoundButton.OnCheckedChangeListener {

    final FillInRealInfoActivity activity;
    
    CheckBoxLinkListener(FillInRealInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == activity.maleBox) {
            // Setting the partner fires this listener again for it. That call sets this box to the
            // state it already has, so no further change event follows and the loop ends.
            activity.femaleBox.setChecked(!isChecked);
        }
        else if (buttonView == activity.femaleBox) {
            activity.maleBox.setChecked(!isChecked);
        }
        else if (buttonView == activity.loanBox) {
            activity.investBox.setChecked(!isChecked);
        }
        else if (buttonView == activity.investBox) {
            activity.loanBox.setChecked(!isChecked);
        }
    }
}
