/*
 * Bridges swipe gestures to a SwipeAwayDialog: a swipe may dismiss only while the dialog is
 * cancelable and swipeEnabled, and dismissal goes through the dialog's guarded dismiss.
 */
package com.alnevio.ui.dialog;

final class SwipeCallback implements com.labo.kaji.swipeawaydialog.SwipeDismissTouchListener.DismissCallbacks {
    final SwipeAwayDialog dialog;

    SwipeCallback(SwipeAwayDialog swipeAwayDialog) {
        dialog = swipeAwayDialog;
    }

    public final boolean canDismiss() {
        return dialog.isCancelable() && dialog.swipeEnabled;
    }

    public final void onDismiss() {
        dialog.dismiss();
    }
}
