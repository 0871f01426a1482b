package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;

import com.alnevio.fund.api.usecase.home.LogoutUseCase;

final class SettingLogoutListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only button index 1 logs out. The logout is kept with the screen's other requests.
        if(which == 1){
            activity.addSubscription(LogoutUseCase.doLogout(activity, activity.userUpdateListener));
        }
    }
}
