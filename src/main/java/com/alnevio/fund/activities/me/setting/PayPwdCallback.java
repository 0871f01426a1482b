/*
 * Auth navigator given to the identity check from the real-name row; it overrides nothing.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Activity;

import com.u51.android.rpb.identity.AuthNavigator;

final class PayPwdCallback extends AuthNavigator {
    final SettingActivity activity;

    PayPwdCallback(SettingActivity settingActivity, Activity activity1) {
        super(activity1);
        activity = settingActivity;
    }
}
