/*
 * Stores each location delivered by the location manager on the scan-to-pay activity, overwriting
 * the previous one. The field therefore holds the most recent location received.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.manager.LocationManager;

final class ScanLocationListener implements LocationManager.LocationCallback {
    final LifeScanCodeForPayActivity activity;

    ScanLocationListener(LifeScanCodeForPayActivity lifescancodeforpayactivity) {
        activity = lifescancodeforpayactivity;
    }

    @Override
    public final void onLocation(LocationInfo locationinfo) {
        activity.location = locationinfo;
    }
}
