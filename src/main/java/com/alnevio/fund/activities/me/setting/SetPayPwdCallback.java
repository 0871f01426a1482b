/*
 * Auth navigator used by the pay-password row. After the default auth handling passes, it opens
 * the pay-password screen with has_set_pwd set to true.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Activity;
import android.content.Intent;

import com.u51.android.rpb.identity.AuthNavigator;

final class SetPayPwdCallback extends AuthNavigator {
    final SettingActivity activity;

    SetPayPwdCallback(SettingActivity settingActivity, Activity activity1) {
        super(activity1);
        activity = settingActivity;
    }

    // 进入设置支付密码界面
    @Override
    public final void onAuthPassed() {
        super.onAuthPassed();
        Intent intent = new Intent();
        intent.putExtra("has_set_pwd", true);
        intent.setClass(activity, SetPayPwdActivity.class);
        activity.startActivity(intent);
    }
}
