/*
 * Stores each delivered config on the settings screen before refreshing, because refreshUserInfo
 * reads it to show or hide the multi-card row.
 */
package com.alnevio.fund.activities.me.setting;

import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.manager.ConfigManager;

final class RpConfigListener implements ConfigManager.ConfigListener {
    final SettingActivity activity;

    RpConfigListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onConfigLoaded(RpConfig config) {
        activity.rpConfig = config;
        activity.refreshUserInfo();
    }
}
