/*
 * Wires the earnings screen's title toolbar. The navigation button closes the activity, and the
 * right button drops the activity's popup window below the toolbar, offset down by one pixel.
 */
package com.u51.android.rpb.activity.earn;

import com.alnevio.ui.widget.titlebar.TitleToolbar;

final class EarnToolbarActions extends TitleToolbar.ToolbarActions {
    final YesterdayEarnActivity activity;

    EarnToolbarActions(YesterdayEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNavClick() {
        super.onNavClick();
        this.activity.finish();
    }

    @Override
    public final void onRightClick() {
        super.onRightClick();
        this.activity.popupWindow.showAsDropDown(this.activity.titleToolbar, 0, 1);
    }
}
