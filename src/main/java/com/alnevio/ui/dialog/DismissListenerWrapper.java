/*
 * Forwards a dialog dismiss to the user's listener when one was given, then always calls the
 * owning SwipeAwayDialog's onDismissed hook, so the hook runs whether or not a listener was
 * supplied.
 */
package com.alnevio.ui.dialog;

import android.content.DialogInterface;

final class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    final SwipeAwayDialog dialog;
    final DialogInterface.OnDismissListener listener;

    DismissListenerWrapper(SwipeAwayDialog swipeAwayDialog, DialogInterface.OnDismissListener onDismissListener) {
        dialog = swipeAwayDialog;
        listener = onDismissListener;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDismiss(dialogInterface);
        }
        dialog.onDismissed();
    }
}
