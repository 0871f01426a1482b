package com.alnevio.fund.activities.me;

import android.app.Dialog;

import com.alnevio.fund.activities.me.setting.LogoffTask;
import com.alnevio.fund.util.UiHelper;

/**
 * Shows a progress dialog while the logout runs and closes the screen when it ends.
 */
final class RequestCallback implements LogoffTask.LogoutListener {

    final PersonInfoActivity activity;

    private Dialog progressDialog;

    RequestCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLogoffStart() {
        progressDialog = UiHelper.showProgressDialog(activity, null, "正在退出，请稍后...");
    }

    @Override
    public final void onLogoffFinish() {
        UiHelper.dismissDialog(progressDialog);
        activity.finish();
    }
}
