/*
 * Turns the checked segment into a fund type: rb_pot gives 1, rb_rpb gives 2, and any other id
 * gives 0. It then asks the activity to reload that type after reloadType's 200 ms delay.
 */
package com.u51.android.rpb.activity.fundflow;

import android.widget.RadioGroup;

import com.u51.android.rpb.R;

final class FundTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FundFlowActivity activity;

    FundTypeCheckListener(FundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        int typeId = 0;
        if (id == R.id.rb_pot) {
            typeId = 1;
        } else if (id == R.id.rb_rpb) {
            typeId = 2;
        }
        this.activity.reloadType(typeId);
    }
}
