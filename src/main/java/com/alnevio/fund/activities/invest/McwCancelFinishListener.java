/*
 * Finishes the manager's activity when a dialog it is attached to is cancelled, and does nothing
 * if the manager holds no activity.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class McwCancelFinishListener implements DialogInterface.OnCancelListener {

    final MultiCardWithdrawManager manager;

    McwCancelFinishListener(MultiCardWithdrawManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.manager.activity != null) {
            this.manager.activity.finish();
        }
    }

}
