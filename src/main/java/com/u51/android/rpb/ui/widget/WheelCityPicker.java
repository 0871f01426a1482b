/*
 * A city wheel whose items follow the selected province. setProvinces builds a map from province
 * name to cities. selectProvince loads that province's cities, resets the wheel and returns the
 * first city. Direct setData calls are refused, so the list changes only through these methods.
 */
package com.u51.android.rpb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alnevio.rpapi.model.cmd.bean.response.identity.ProvinceEntity;
import com.alnevio.wheelpicker.view.WheelCurvedPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WheelCityPicker extends WheelCurvedPicker {
    private String province;
    private List<ProvinceEntity> provinces;
    private List<String> cities = new ArrayList<String>();
    /**
     * Static, so every WheelCityPicker shares one map, and setProvinces on any instance replaces
     * its contents for all of them.
     */
    private static final HashMap<String, List<String>> cityMap = new HashMap<String, List<String>>();

    public WheelCityPicker(Context context) {
        super(context);
    }

    public WheelCityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setProvinces(List<ProvinceEntity> provinces) {
        this.provinces = provinces;
        // Cleared first so provinces left out of the new list do not remain.
        cityMap.clear();
        if (this.provinces != null) {
            for (ProvinceEntity entity : this.provinces) {
                cityMap.put(entity.getProvince(), entity.getCity());
            }
        }
        updateCities();
    }

    private void updateCities() {
        cities.clear();
        // A province that is unset or unknown falls back to the first province's cities, and to an
        // empty list when there are no provinces.
        if (cityMap.containsKey(province)) {
            cities.addAll(cityMap.get(province));
        } else if (provinces != null && provinces.size() > 0) {
            cities.addAll(provinces.get(0).getCity());
        }
        // Calls the parent's setData directly, because this class's own override throws.
        super.setData(cities);
    }

    @Override
    public final void setData(List<String> items) {
        // Keeps outside callers from replacing the items; data comes from setProvinces and
        // selectProvince.
        throw new RuntimeException("Set data will not allow here!");
    }

    public final String selectProvince(String province) {
        this.province = province;
        updateCities();
        // Puts the wheel back at its starting position for the new list.
        resetSelection();
        // Returns an empty string when the resulting city list is empty.
        return cities.size() > 0 ? cities.get(0) : "";
    }
}
