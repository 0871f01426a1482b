/*
 * Finishes the manager's activity when the close-request progress dialog is cancelled, and skips
 * the call if the manager holds no activity.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class CloseMcwCancelListener implements DialogInterface.OnCancelListener {

    final CloseMcwCallback owner;

    CloseMcwCancelListener(CloseMcwCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.owner.manager.activity != null) {
            this.owner.manager.activity.finish();
        }
    }

}
