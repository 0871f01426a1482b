/*
 * Click listener for the camera error dialog's OK button; a click only dismisses the dialog that
 * was clicked.
 */
package com.cytalin.camerasdk.exception;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final CameraErrorHandler handler;

    DismissClickListener(CameraErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
