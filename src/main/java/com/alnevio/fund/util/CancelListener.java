/*
 * Closes the Activity behind a dialog when that dialog is cancelled, but only if `cancelable` was
 * true. `UiHelper.showProgressDialog` attaches it and passes only Activity contexts.
 */
package com.alnevio.fund.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    final boolean cancelable;
    final Context context;

    CancelListener(boolean cancelable, Context context) {
        this.cancelable = cancelable;
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelable) {
            ((Activity) context).finish();
        }
    }
}
