/*
 * Confirm button of the way picker built when the card section is clicked; it maps the wheel's
 * selection back to a withdraw way and refreshes the page.
 */
package com.u51.android.rpb.activity.withdraw;

import android.view.View;

import com.alnevio.rptheme.ui.dialog.WheelPickerDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class WayChooseListener implements View.OnClickListener {

    final WithDrawActivity activity;
    final WheelPickerDialog dialog;

    WayChooseListener(WithDrawActivity activity, WheelPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The picker lists the common way at index 0 and the quick way at index 1, so 0 gives
        // COMMON and any other index gives QUICK.
        activity.withdrawWay = (dialog.getSelectedIndex() == 0) ? WithDrawActivity.WithdrawWay.COMMON : WithDrawActivity.WithdrawWay.QUICK;
        activity.updateWithdrawState();
    }
}
