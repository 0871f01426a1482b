/*
 * Click handler for an about-screen dialog that dismisses the dialog whichever button index it is
 * given.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final AboutUsActivity activity;

    CancelDialogListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
