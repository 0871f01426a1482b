/*
 * Starts the discover screen's first load once posted to its list view: it shows the
 * pull-from-start refresh spinner and asks LocationManager for a location, whose answer arrives
 * through locationCallback and then triggers the merchant request.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.manager.LocationManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class DiscoverInitRunnable implements Runnable {

    final RenPinPayDiscoverActivity activity;

    DiscoverInitRunnable(RenPinPayDiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        activity.mListView.setRefreshing();
        LocationManager.getInstance(activity.context).requestLocation(false, activity.locationCallback);
    }

}
