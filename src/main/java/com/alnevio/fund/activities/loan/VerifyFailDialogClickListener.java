package com.alnevio.fund.activities.loan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alnevio.fund.activities.me.setting.ForgetPwdActivity;

/**
 * Handles the buttons of the verification failure dialog.
 */
final class VerifyFailDialogClickListener implements DialogInterface.OnClickListener {
    VerifyFailDialogClickListener(VerifyFailRunnable verifyFailRunnable) {
        this.retryRunnable=verifyFailRunnable;
    }

    // 0: retry the password input, 1: open password recovery
    @Override
    public final void onClick(DialogInterface dialog, int position) {
        if (position == 0) {
            // A retry restores the keyboard, clears the grid and resets the progress button, so
            // the same dialog can verify again.
            retryRunnable.task.dialog.keyboardHelper.show();
            retryRunnable.task.dialog.passwordView.clearPassword();
            retryRunnable.task.dialog.submitButton.setProgress(0);
            retryRunnable.task.dialog.progressLayout.setVisibility(View.GONE);
        } else if (position == 1) {
            Intent intent = new Intent();
            intent.setClass(retryRunnable.task.context, ForgetPwdActivity.class);
            Activity activity = retryRunnable.task.dialog.getOwnerActivity();
            // Recovery opens only when the password dialog still has an owner activity.
            if (activity instanceof Activity) {
                activity.startActivity(intent);
            }
        }
    }

    final VerifyFailRunnable retryRunnable;
}
