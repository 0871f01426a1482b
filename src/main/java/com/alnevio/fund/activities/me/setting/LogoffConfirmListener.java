/*
 * Confirm-dialog listener for GesturePwdActivity. Button index 1 starts a LogoffTask that reports
 * to the activity's resultCallback; any other button starts nothing.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;

final class LogoffConfirmListener implements DialogInterface.OnClickListener {
    final GesturePwdActivity activity;

    LogoffConfirmListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        if(which == 1){
            LogoffTask task = new LogoffTask(activity);
            task.setCallback(activity.resultCallback);
            task.execute((Void) null);
        }
    }
}
