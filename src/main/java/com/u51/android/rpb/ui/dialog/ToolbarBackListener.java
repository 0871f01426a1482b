/*
 * Toolbar actions for BankChooseDialog: tapping the navigation icon runs the base handling and
 * then dismisses the dialog.
 */
package com.u51.android.rpb.ui.dialog;

import com.alnevio.ui.widget.titlebar.TitleToolbar;

final class ToolbarBackListener extends TitleToolbar.ToolbarActions {
    final BankChooseDialog dialog;

    ToolbarBackListener(BankChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNavClick() {
        super.onNavClick();
        dialog.dismiss();
    }
}
