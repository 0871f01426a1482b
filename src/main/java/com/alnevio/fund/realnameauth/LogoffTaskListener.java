/*
 * Shows a progress dialog while a LogoffTask runs and dismisses it when the task finishes, holding
 * the dialog between the two callbacks.
 */
package com.alnevio.fund.realnameauth;

import android.app.Activity;
import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.me.setting.LogoffTask;
import com.alnevio.fund.util.UiHelper;

final class LogoffTaskListener implements LogoffTask.LogoutListener {

    final LogoffDialogClickListener parent;
    final Activity activity;

    private Dialog dialog;

    LogoffTaskListener(LogoffDialogClickListener clickListener, Activity activity) {
        parent = clickListener;
        this.activity = activity;
    }

    @Override
    public final void onLogoffStart() {
        dialog = UiHelper.showProgressDialog(activity, true, 0,
                R.string.me_doing_logoff);
    }

    @Override
    public final void onLogoffFinish() {
        try {
            // onLogoffFinish may run without onLogoffStart having created a dialog.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // Any exception from dismissing is printed and swallowed, so onLogoffFinish itself
            // never throws.
            e.printStackTrace();
        }
    }
}
