/*
 * Shows short toasts through one shared Toast, created lazily from the application context. Each
 * call sets the new text on that single instance and shows it again. The resource overload
 * resolves the string and delegates, so its empty-text check applies too.
 */
package com.alnevio.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtil {

    private static Toast toast;

    /**
     * show toast
     */
    public static void showToast(Context context, String message) {
        if (TextUtils.isEmpty(message) || context == null) {
            return;
        }
        if (toast == null) {
            // Application context, so the cached toast does not keep a reference to an activity.
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        if (toast == null) {
            throw new NullPointerException();
        }
        toast.setText(message);
        toast.show();
    }

    /**
     * show toast
     */
    public static void showToast(Context context, int resid) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resid));
    }

}
