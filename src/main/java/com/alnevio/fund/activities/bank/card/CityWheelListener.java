/*
 * Scroll listener on the province wheel of the add-card city picker. While a scroll runs it sets
 * the activity's cityWheelScrolling flag, which makes ProvinceWheelListener skip its updates. When
 * scrolling stops, it rebuilds the city wheel once for the province finally shown.
 */
package com.alnevio.fund.activities.bank.card;

import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelScrollListener;
import com.alnevio.fund.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

final class CityWheelListener implements WheelScrollListener {

    final AddBankCardActivity activity;
    final WheelView provinceWheel;
    final WheelView cityWheel;

    CityWheelListener(AddBankCardActivity addBankCardActivity, WheelView wheelView, WheelView wheelView2) {
        this.activity = addBankCardActivity;
        this.provinceWheel = wheelView;
        this.cityWheel = wheelView2;
    }

    @Override
    public final void onScrollingStarted() {
        this.activity.cityWheelScrolling = true;
    }

    @Override
    public final void onScrollingFinished() {
        this.activity.cityWheelScrolling = false;
        List<String> provinceOptions = new ArrayList<String>();
        List<String> cityOptions = new ArrayList<String>();
        this.activity.loadCityOptions(provinceOptions, cityOptions, this.provinceWheel.getCurrentItem());
        String[] cityData = cityOptions.toArray(new String[cityOptions.size()]);
        ArrayWheelAdapter cityAdapter = new ArrayWheelAdapter(this.activity, cityData);
        cityAdapter.setTextSize(15);
        this.cityWheel.setViewAdapter(cityAdapter);
        // Selects the middle city: with 11 cities that is index 5, and with none it is 0.
        this.cityWheel.setCurrentItem(cityOptions.size() / 2);
    }
}
