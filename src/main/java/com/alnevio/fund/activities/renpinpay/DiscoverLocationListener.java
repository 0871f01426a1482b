/*
 * Passes each location answer from LocationManager to the discover activity's onLocationResult,
 * which toasts a failed fix and then loads merchants either way.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.manager.LocationManager;

final class DiscoverLocationListener implements LocationManager.LocationCallback {

    final RenPinPayDiscoverActivity activity;

    DiscoverLocationListener(RenPinPayDiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(LocationInfo location) {
        activity.onLocationResult(location);
    }

}
