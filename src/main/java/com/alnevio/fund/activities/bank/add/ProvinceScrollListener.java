package com.alnevio.fund.activities.bank.add;

import com.alnevio.fund.widget.wheel.WheelScrollListener;
import com.alnevio.fund.widget.wheel.WheelView;

/**
 * When a scroll of the province wheel ends, the city wheel lists the cities of the province it
 * stopped on.
 */
final class ProvinceScrollListener implements WheelScrollListener {

    final AddBankCardSinaActivity activity;
    final WheelView provinceWheel;
    final WheelView cityWheel;

    ProvinceScrollListener(AddBankCardSinaActivity activity, WheelView provinceWheel, WheelView cityWheel) {
        this.activity = activity;
        this.provinceWheel = provinceWheel;
        this.cityWheel = cityWheel;
    }

    @Override
    public final void onScrollingStarted() {
    }

    @Override
    public final void onScrollingFinished() {
        ProvinceChangedListener.showCities(activity, cityWheel, provinceWheel.getCurrentItem());
    }
}
