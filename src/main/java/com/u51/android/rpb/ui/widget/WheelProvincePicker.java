/*
 * A province wheel that shows the name of each ProvinceEntity in list order. It refuses direct
 * setData calls, so its items come only from setProvinces.
 */
package com.u51.android.rpb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alnevio.rpapi.model.cmd.bean.response.identity.ProvinceEntity;
import com.alnevio.wheelpicker.view.WheelCurvedPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelProvincePicker extends WheelCurvedPicker {
    private List<ProvinceEntity> provinces;
    private List<String> provinceNames = new ArrayList<String>();

    public WheelProvincePicker(Context context) {
        super(context);
    }

    public WheelProvincePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setProvinces(List<ProvinceEntity> provinces) {
        this.provinces = provinces;
        // Cleared first so a second call replaces the names instead of appending; a null list
        // leaves the wheel empty.
        provinceNames.clear();
        if (this.provinces != null) {
            for (final ProvinceEntity provinceEntity : this.provinces) {
                provinceNames.add(provinceEntity.getProvince());
            }
        }
        // Calls the parent's setData directly, because this class's own override throws.
        super.setData(provinceNames);
    }

    @Override
    public final void setData(List<String> items) {
        // Keeps outside callers from replacing the province names.
        throw new RuntimeException("Set data will not allow here!");
    }
}
