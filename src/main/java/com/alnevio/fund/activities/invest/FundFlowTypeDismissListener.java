package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.PopupWindow;

/**
 * When the type popup closes, the arrow turns down again and the popup content is hidden.
 */
final class FundFlowTypeDismissListener implements PopupWindow.OnDismissListener {

    final InvsetFundFlowActivity activity;

    FundFlowTypeDismissListener(InvsetFundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.selectionChanged = false;
        activity.applyType(activity.fundType, activity.selectionChanged);
        activity.typePopupContent.setVisibility(View.GONE);
    }
}
