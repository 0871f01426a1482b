/*
 * Dialog button listener for HelpActivity that only dismisses the dialog, whichever button was
 * pressed; the held activity is never used.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;

final class HelpDialogDismissListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;

    HelpDialogDismissListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dlg, int btnIdx) {
        dlg.dismiss();
    }
}
