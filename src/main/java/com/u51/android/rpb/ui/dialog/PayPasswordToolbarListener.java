/*
 * Toolbar actions for PayPasswordDialog: a tap on the navigation icon runs the base handling and
 * then dismisses the dialog.
 */
package com.u51.android.rpb.ui.dialog;

import com.alnevio.ui.widget.titlebar.TitleToolbar;

final class PayPasswordToolbarListener extends TitleToolbar.ToolbarActions {
    final PayPasswordDialog dialog;

    PayPasswordToolbarListener(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNavClick() {
        super.onNavClick();
        dialog.dismiss();
    }
}
