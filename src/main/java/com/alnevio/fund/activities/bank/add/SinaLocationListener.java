package com.alnevio.fund.activities.bank.add;

import com.alnevio.fund.util.StringUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * The first fix that names a province and a city fills the area, unless the user has picked one
 * already; then the location client stops.
 */
final class SinaLocationListener implements BDLocationListener {

    final AddBankCardSinaActivity activity;

    SinaLocationListener(AddBankCardSinaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location == null || activity.hasLocated
                || StringUtils.isEmpty(location.getProvince()) || StringUtils.isEmpty(location.getCity())) {
            return;
        }
        activity.hasLocated = true;
        if (StringUtils.isEmpty(activity.province)) {
            activity.province = location.getProvince();
            activity.city = location.getCity();
            activity.areaView.setText(activity.province + " " + activity.city);
        }
        activity.locationClient.stop();
    }
}
