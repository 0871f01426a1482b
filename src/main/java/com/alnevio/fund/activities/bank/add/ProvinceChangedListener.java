package com.alnevio.fund.activities.bank.add;

import com.alnevio.fund.data.model.sina.City;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelChangeListener;
import com.alnevio.fund.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * When the province changes, the city wheel lists that province's cities from the first one.
 */
final class ProvinceChangedListener implements WheelChangeListener {

    final AddBankCardSinaActivity activity;
    final WheelView cityWheel;

    ProvinceChangedListener(AddBankCardSinaActivity activity, WheelView cityWheel) {
        this.activity = activity;
        this.cityWheel = cityWheel;
    }

    /**
     * The city names of the province at the index; none for missing data or an index out of range.
     */
    static String[] cityNames(AddBankCardSinaActivity activity, int provinceIndex) {
        List<String> names = new ArrayList<String>();
        if (activity.regionList != null && provinceIndex >= 0 && provinceIndex < activity.regionList.size()) {
            List<City> cities = activity.regionList.get(provinceIndex).getCities();
            if (cities != null) {
                for (City city : cities) {
                    names.add(city.getName());
                }
            }
        }
        return names.toArray(new String[0]);
    }

    static void showCities(AddBankCardSinaActivity activity, WheelView cityWheel, int provinceIndex) {
        ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<String>(activity, cityNames(activity, provinceIndex));
        cityAdapter.setTextSize(15);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(0);
    }

    @Override
    public final void onChanged(int currentItem) {
        showCities(activity, cityWheel, currentItem);
    }
}
