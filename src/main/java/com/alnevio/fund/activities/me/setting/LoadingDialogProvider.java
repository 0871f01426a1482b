/*
 * Supplies the progress dialog that the settings screen's identity-auth helper shows while it
 * submits, and closes it again.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;

import com.alnevio.fund.util.UiHelper;
import com.alnevio.rpapi.request.dialog.DialogProvider;

final class LoadingDialogProvider implements DialogProvider {

    private Dialog dialog;
    final SettingActivity activity;

    LoadingDialogProvider(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final Dialog getDialog() {
        Dialog dialog1 = null;
        // Without a context nothing is shown and null is returned; the field keeps the last dialog
        // shown, and that is the one dismissDialog closes.
        if(activity.context != null) {
            dialog = UiHelper.showProgressDialog(activity.context, null, "\u6b63\u5728\u63d0\u4ea4\u6570\u636e\uff0c\u8bf7\u7a0d\u540e...");
            dialog1 = dialog;
        }
        return dialog1;
    }

    @Override
    public final void dismissDialog() {
        UiHelper.dismissDialog(dialog);
    }
}
