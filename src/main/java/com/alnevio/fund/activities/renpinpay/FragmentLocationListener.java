/*
 * Applies a location answer to the pay fragment only while the fragment is resumed and visible: it
 * stores the location, refreshes the fragment's content, and toasts the failure text when the fix
 * did not succeed.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.manager.LocationManager;
import com.alnevio.fund.util.UiHelper;

final class FragmentLocationListener implements LocationManager.LocationCallback {

    final RenPinPayFragment fragment;

    FragmentLocationListener(RenPinPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocation(LocationInfo location) {
        // An answer that arrives while the fragment is paused or hidden is dropped, not queued.
        if (!fragment.paused
                && !fragment.isHidden()) {
            fragment.location = location;
            fragment.refreshContent();
            if (!LocationInfo.locationSuccess(location)) {
                UiHelper.showToast(true, LocationInfo.getLocationInfo(location));
            }
        }
    }

}
