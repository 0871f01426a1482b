/*
 * Button listener for the one-button notice on the settings screen; it dismisses the CommonDialog
 * it was given, not the DialogInterface passed to onClick, whichever button is pressed.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;

import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final CommonDialog dialog;
    final SettingActivity activity;

    DismissDialogListener(SettingActivity settingActivity, CommonDialog commonDialog) {
        activity = settingActivity;
        dialog = commonDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UiHelper.dismissDialog(dialog);
    }
}
