/*
 * Receives LogoffTask's start and finish hooks for GesturePwdActivity. It shows a progress dialog
 * while logoff runs, then dismisses it and closes the activity.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.util.UiHelper;

final class GesturePwdLogoffListener implements LogoffTask.LogoutListener {
    final GesturePwdActivity activity;

    /**
     * Set in onLogoffStart and dismissed in onLogoffFinish, so the two hooks share this one
     * dialog.
     */
    private Dialog dialog;

    GesturePwdLogoffListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLogoffStart() {
        if(activity == null){
            return;
        }
        dialog = UiHelper.showProgressDialog(activity, true, 0, R.string.me_doing_logoff);
    }

    @Override
    public final void onLogoffFinish() {
        try{
            UiHelper.dismissDialog(dialog);
            activity.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
