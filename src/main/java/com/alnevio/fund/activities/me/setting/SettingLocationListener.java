package com.alnevio.fund.activities.me.setting;

import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.manager.LocationManager;

/**
 * 位置监听
 */
final class SettingLocationListener implements LocationManager.LocationCallback {

    final SettingActivity activity;

    SettingLocationListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onLocation(LocationInfo location) {
        // Location results are dropped when context is null. Otherwise the hint update is
        // posted to the UI thread.
        if (activity.context == null) {
            return;
        }
        activity.runOnUiThread(new LocationUpdateRunnable(this, location));
    }
}
