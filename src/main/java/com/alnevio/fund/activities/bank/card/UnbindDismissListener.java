/*
 * Finishes the owning activity whenever the attached dialog is dismissed; UnbindResultSubscriber
 * attaches it to the non-cancelable state-2 notice.
 */
package com.alnevio.fund.activities.bank.card;

import android.content.DialogInterface;

final class UnbindDismissListener implements DialogInterface.OnDismissListener {
    final CardUnbindController owner;

    UnbindDismissListener(CardUnbindController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.owner.activity != null) {
            this.owner.activity.finish();
        }
    }
}
