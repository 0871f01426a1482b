/*
 * Cancels a request when its dialog is dismissed: dismissing unsubscribes the DialogSubscriber
 * unless it is already unsubscribed.
 */
package com.alnevio.rpapi.subscriber;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

    final DialogSubscriber subscriber;

    DialogDismissListener(DialogSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }
}
