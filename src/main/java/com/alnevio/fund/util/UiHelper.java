/*
 * Static UI helpers: hiding the soft keyboard, showing messages through one reused application
 * `Toast`, and opening progress dialogs that are recorded per Activity so `dismissLoading` can
 * close them later. `dismissDialog` dismisses without letting ordinary exceptions escape.
 * `setTextSafely` fills an `EditText` and moves the cursor to the end. The dialog registry holds
 * weak keys and weak references, so it keeps neither Activities nor dialogs alive.
 */
package com.alnevio.fund.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.alnevio.fund.MyApp;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class UiHelper {

    public static void hideKeyboard(Activity activity, View editText) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any exception here, for example from a null activity, is printed and swallowed.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // When no view has focus there is no window token to use, so nothing is hidden.
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One toast is shared by every `showToast` call; each call changes its text and duration and
     * shows it again instead of creating another.
     */
    private static Toast toast;

    public static void showToast(Context context, boolean isLong, String value) {
        // A null context or blank text shows nothing. The toast itself is always built from
        // `MyApp.getInstance()`, so `context` only decides whether to show it.
        if (context != null && !StringUtils.isEmpty(value)) {
            if (toast == null) {
                toast = Toast.makeText(MyApp.getInstance(), "", Toast.LENGTH_SHORT);
            }
            toast.setText(value);
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showToast(Context context, boolean isLong, int value) {
        // A resource id of 0 or below becomes an empty string, which the blank check drops, so no
        // toast appears.
        showToast(context, isLong, (value > 0) ? MyApp.getInstance().getString(value) : "");
    }

    public static void showToast(boolean isLong, String value) {
        showToast(MyApp.getInstance(), isLong, value);
    }

    public static void showToast(String value) {
        showToast(MyApp.getInstance(), false, value);
    }

    public static void showToast(int value) {
        showToast(MyApp.getInstance(), false, value);
    }

    /**
     * A `WeakHashMap` drops an entry once its Activity is collected. Each Activity holds at most
     * one dialog reference, the latest registered.
     */
    private static final Map<Activity, WeakReference<Dialog>> loadingDialogs =
            new WeakHashMap<Activity, WeakReference<Dialog>>();

    public static Dialog showProgressDialog(Context context, boolean cancelable, int titleId,
            int msgId) {
        // An id of 0 or below means no title or message.
        String title = (titleId > 0) ? MyApp.getInstance().getString(titleId) : "";
        String msg = (msgId > 0) ? MyApp.getInstance().getString(msgId) : "";
        return showProgressDialog(context, cancelable, title, msg);
    }

    public static Dialog showProgressDialog(Context context, String title, String msg) {
        return showProgressDialog(context, true, title, msg);
    }

    public static Dialog showProgressDialog(Context context, boolean cancelable, String title, String msg) {
        Dialog dialog = null;
        // Non-Activity contexts and finishing activities get no dialog, and null is returned, so
        // callers must handle null.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                dialog = ProgressDialog.show(context, title, msg);
                // The dialog can always be cancelled with Back. The `cancelable` argument instead
                // decides, through `CancelListener`, whether cancelling also finishes the
                // Activity. Touches outside the dialog never cancel it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new CancelListener(cancelable, context));
                // This replaces any earlier entry for the same Activity, so `dismissLoading` only
                // reaches the newest dialog.
                loadingDialogs.put((Activity) context, new WeakReference<Dialog>(dialog));
            }
        }
        return dialog;
    }

    public static void dismissDialog(Dialog dialog) {
        try {
            // The `isShowing` check makes repeated calls harmless. An exception from `dismiss`,
            // such as an `IllegalArgumentException` when the window is already gone, is swallowed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
            // Only throwables that are not `Exception`s, meaning `Error`s, reach this branch and
            // are rethrown.
            throw e;
        }

    }

    /**
     * 关闭 showProgressDialog 为该页面打开的最近一个进度框
     */
    public static void dismissLoading(Activity activity) {
        // The entry is removed, so a second call finds nothing. `ref.get()` returns null once the
        // dialog has been collected, and `dismissDialog` then does nothing.
        WeakReference<Dialog> ref = loadingDialogs.remove(activity);
        dismissDialog(ref != null ? ref.get() : null);
    }

    public static void setTextSafely(EditText et, String src) {
        // Blank input, including spaces only, clears the field rather than writing the spaces.
        if (StringUtils.isEmpty(src)) {
            et.setText("");
            return;
        }
        et.setText(src);
        // The cursor moves to the end of the new text.
        et.setSelection(et.length());
    }
}
