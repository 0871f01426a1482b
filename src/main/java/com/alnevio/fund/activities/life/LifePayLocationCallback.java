/*
 * Stores each location fix on the pay activity and in the object cache, and passes it to
 * onLocationChanged only while the activity is waiting for one.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.manager.LocationManager;

/**
 * 生活缴费定位信息获取完成的回调。
 */
final class LifePayLocationCallback implements LocationManager.LocationCallback {
    final LifePayActivity activity;

    LifePayLocationCallback(LifePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocation(LocationInfo locationInfo) {
        activity.locationInfo = locationInfo;
        ObjectCache.put(activity.context, activity.locationInfo);
        if (activity.locationPending) {
            // The pending flag is cleared before the handler is called, so later fixes only update
            // the field and the cache.
            activity.clearLocationPending();
            activity.onLocationChanged(activity.locationInfo);
        }
    }
}
