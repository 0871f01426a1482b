/*
 * Session event listener that refreshes the settings screen's user info for event id 24 only; the
 * bundle and the object are ignored.
 */
package com.alnevio.fund.activities.me.setting;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;

final class RefreshListener implements EventDispatcher.EventListener {
    final SettingActivity activity;

    RefreshListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onEvent(int i, Bundle bundle, Object obj) {
        if (i == 24)
            activity.refreshUserInfo();
    }
}
