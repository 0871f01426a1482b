package com.alnevio.fund.activities;

import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.manager.LocationManager;

/**
 * 定位完成后记录位置，并按位置查询人品付开关
 */
final class MainLocationCallback implements LocationManager.LocationCallback {

    final MainFragmentActivity activity;

    MainLocationCallback(MainFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLocation(LocationInfo location) {
        activity.locationInfo = location;
        activity.requestRpPayStatus();
    }

}
