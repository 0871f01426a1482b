package com.alnevio.fund.activities.invest;

import android.widget.PopupWindow;

/**
 * The tip popup leaves nothing on the screen to restore when it closes.
 */
final class FundFlowPotDismissListener implements PopupWindow.OnDismissListener {

    final InvsetFundFlowActivity activity;

    FundFlowPotDismissListener(InvsetFundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
    }
}
