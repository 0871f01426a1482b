/*
 * Finishes the record activity owned by the load task when that task's dialog is cancelled, and
 * expects the task's activity to be non-null.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class RecordCancelFinishListener implements DialogInterface.OnCancelListener {

    final QuxianChongziRecordActivity.RecordLoadTask owner;

    RecordCancelFinishListener(QuxianChongziRecordActivity.RecordLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.activity.finish();
    }

}
