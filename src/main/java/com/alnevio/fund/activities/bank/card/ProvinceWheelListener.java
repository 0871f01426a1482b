/*
 * Change listener on the province wheel of the add-card city picker. Each time the selected
 * province changes while no scroll is running, it reloads the city wheel with that province's
 * cities and selects the middle one.
 */
package com.alnevio.fund.activities.bank.card;

import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelChangeListener;
import com.alnevio.fund.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

final class ProvinceWheelListener implements WheelChangeListener {

    final AddBankCardActivity activity;
    final WheelView cityWheel;

    ProvinceWheelListener(AddBankCardActivity addBankCardActivity, WheelView wheelView) {
        this.activity = addBankCardActivity;
        this.cityWheel = wheelView;
    }

    @Override
    public final void onChanged(int selectedProvinceIndex) {
        // During a scroll CityWheelListener has set this flag, and it rebuilds the city wheel
        // itself when the scroll ends.
        if (!this.activity.cityWheelScrolling) {
            List<String> provinceOptions = new ArrayList<String>();
            List<String> cityOptions = new ArrayList<String>();
            this.activity.loadCityOptions(provinceOptions, cityOptions, selectedProvinceIndex);
            String[] cityData = cityOptions.toArray(new String[cityOptions.size()]);
            ArrayWheelAdapter cityAdapter = new ArrayWheelAdapter(this.activity, cityData);
            cityAdapter.setTextSize(AppUtils.dpToPx(this.activity, 20));
            this.cityWheel.setViewAdapter(cityAdapter);
            // Selects the middle city: 7 cities give index 3.
            this.cityWheel.setCurrentItem(cityOptions.size() / 2);
        }
    }
}
