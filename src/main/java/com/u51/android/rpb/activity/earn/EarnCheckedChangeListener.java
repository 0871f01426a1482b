/*
 * Passes each radio-group selection to the activity's onEarnTypeChecked with the checked button's
 * id unchanged. The group argument is not used.
 */
package com.u51.android.rpb.activity.earn;

import android.widget.RadioGroup;

final class EarnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final YesterdayEarnActivity activity;

    EarnCheckedChangeListener(YesterdayEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        this.activity.onEarnTypeChecked(id);
    }
}
