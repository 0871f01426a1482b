package com.alnevio.fund.activities.invest;

import android.widget.RadioGroup;

final class EarnRadioListener implements RadioGroup.OnCheckedChangeListener {
	final InvsetEarnActivity activity;

    EarnRadioListener(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// All tab handling is delegated to the activity's row clicks with the checked view.
		activity.onClick(group.findViewById(checkedId));
	}
}
