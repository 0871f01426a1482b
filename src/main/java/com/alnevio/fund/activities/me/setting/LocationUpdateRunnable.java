/*
 * SettingLocationListener posts this runnable to put the located city name into the settings
 * screen's location row, as that row's hint.
 */
package com.alnevio.fund.activities.me.setting;

import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.util.StringUtils;

final class LocationUpdateRunnable implements Runnable{
    final SettingLocationListener parent;
    final LocationInfo location;

    LocationUpdateRunnable(SettingLocationListener parent, LocationInfo location){
        this.parent = parent;
        this.location = location;
    }
    @Override
    public final void run() {
        String cityName;
        // A null location, or one whose city StringUtils.isEmpty reports as empty, shows the same
        // failure text.
        if (location != null) {
            String city = location.getCity();
            cityName = StringUtils.isEmpty(city)?"定位失败":city;
            parent.activity.rowLocation.setHint(cityName);
        } else {
            parent.activity.rowLocation.setHint("定位失败");
        }
    }
}
