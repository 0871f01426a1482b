/*
 * Keeps one ProgressDialog per activity, built up front with a message from the theme's string
 * resources, and shows or dismisses that same instance on request. The activity is reached through
 * a weak reference, so once it is collected showDialog returns null and dismissDialog does
 * nothing; exceptions from the dialog are swallowed.
 */
package com.alnevio.rptheme.helper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

import com.alnevio.rptheme.ThemeResources;

/**
 * the Activity wrapper for progress-dialog  and so on
 *
 */
public final class ProgressDialogHelper {

    protected ProgressDialog dialog;
    private WeakReference<Activity> activityRef;

    /**
     * ProgressDialogHelper
     *
     * @param activity Activity
     */
    public ProgressDialogHelper(Activity activity) {
        // The activity must be non-null, since its string resource is read directly.
        activityRef = new WeakReference<>(activity);
        dialog = new ProgressDialog(this.getActivity());
        dialog.setMessage(activity.getString(ThemeResources.StringRes.progressDialogMessage));
    }

    private Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * showDialog
     *
     * @return Dialog
     */
    public final Dialog showDialog() {
        // Returns the same dialog on every call, showing it only if hidden; null means the
        // activity is gone or showing threw, so callers must check.
        try {
            if (getActivity() != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                return dialog;
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * dismissDialog
     */
    public final void dismissDialog() {
        // Calling this when the dialog is hidden or the activity is gone does nothing.
        try {
            if (getActivity() != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }


}
