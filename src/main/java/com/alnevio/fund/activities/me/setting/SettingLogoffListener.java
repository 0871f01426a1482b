/*
 * LogoffTask listener for SettingActivity that shows a progress dialog while logoff runs, then
 * dismisses it and finishes the activity.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.util.UiHelper;

final class SettingLogoffListener implements LogoffTask.LogoutListener {
    final SettingActivity activity;

    private Dialog dialog;

    SettingLogoffListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLogoffStart() {
        dialog = UiHelper.showProgressDialog(activity, true, 0, R.string.me_doing_logoff);
    }

    @Override
    public final void onLogoffFinish() {
        try{
            // dialog is null if onLogoffFinish arrives without a prior onLogoffStart. Any
            // exception from dismissing or finishing is printed, not rethrown.
            if(dialog != null) {
                dialog.dismiss();
            }
            activity.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
