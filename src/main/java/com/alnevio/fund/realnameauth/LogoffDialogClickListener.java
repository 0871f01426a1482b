/*
 * Starts a logoff only when the pressed button's which value equals 1 and the view's context is an
 * Activity; any other button, or a non-Activity context, does nothing.
 */
package com.alnevio.fund.realnameauth;

import android.app.Activity;
import android.content.DialogInterface;

import com.alnevio.fund.activities.me.setting.LogoffTask;

final class LogoffDialogClickListener implements DialogInterface.OnClickListener {
    final RealNameView presenter;

    LogoffDialogClickListener(RealNameView realNameView) {
        presenter = realNameView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 1 && presenter.context instanceof Activity) {
            Activity act = (Activity) presenter.context;
            // The listener shows a progress dialog while the task runs and dismisses it when the
            // task finishes.
            LogoffTaskListener listener = new LogoffTaskListener(this, act);
            LogoffTask task = new LogoffTask(act);
            task.setCallback(listener);
            task.execute(new Void[0]);
        }
    }
}
