package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.PopupWindow;

/**
 * When the type popup closes, the arrow turns down again and the popup content is hidden.
 */
final class EarnPopupDismissListener implements PopupWindow.OnDismissListener {

    final InvsetEarnActivity activity;

    EarnPopupDismissListener(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.selectionChanged = false;
        activity.applyType(activity.selectedType, activity.selectionChanged);
        activity.popupContent.setVisibility(View.GONE);
    }
}
