/*
 * A wheel listener bound to one wheel of a WheelLocationPicker, with index 0 for the province
 * wheel and 1 for the city wheel. It forwards scrolling and writes each selected value into the
 * picker's shared fields. When the province changes, it reloads the city wheel. It also combines
 * the scroll states of both wheels into one state for the outer listener.
 */
package com.u51.android.rpb.ui.widget;

import android.text.TextUtils;

import com.alnevio.wheelpicker.core.AbstractWheelPicker;

final class PickerChangeListener implements AbstractWheelPicker.OnWheelChangeListener {

    final int index;
    final WheelLocationPicker picker;

    PickerChangeListener(WheelLocationPicker picker, int index) {
        this.picker = picker;
        this.index = index;
    }

    @Override
    public final void onScrolling(float x, float y) {
        if (picker.listener != null) {
            picker.listener.onScrolling(x, y);
        }
    }

    @Override
    public final void onItemSelected(int index, String data) {
        //Triggered when s selection is complete.
        new StringBuilder("index")
                .append(index)
                .append("data")
                .append(data);

        if (this.index == 0) {
            picker.province = data;
        }

        if (this.index == 1) {
            picker.city = data;
        }

        // Nothing is reported until province and city both hold non-empty text, so the first
        // report waits until each wheel has made a selection.
        if (!TextUtils.isEmpty(picker.province) && !TextUtils.isEmpty(picker.city)) {
            if (this.index == 0) {
                // A province change reloads the city wheel and takes its first city, so the pair
                // that is reported belongs together.
                picker.city = picker.cityPicker.selectProvince(picker.province);
            }

            if (picker.listener != null) {
                picker.listener.onLocationChanged(picker.province, picker.city);
                // Also reports the joined text with index -1: province "A" and city "B" give "AB".
                picker.listener.onItemSelected(-1, picker.province + picker.city);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(int position) {
        // position here is the wheel's scroll state, which is stored separately for each wheel.
        if (index == 0) {
            picker.provinceIndex = position;
        }

        if (index == 1) {
            picker.cityIndex = position;
        }

        if (picker.listener != null) {
            // Combines the two states. Both at 0 reports 0, either at 2 reports 2, and a sum of 1
            // reports 1. Two wheels both at 1 report nothing, and 0 with 2 reports only 2.
            if (picker.provinceIndex == 0 && picker.cityIndex == 0) {
                picker.listener.onScrollStateChanged(0);
            }

            if (picker.provinceIndex == 2 || picker.cityIndex == 2) {
                picker.listener.onScrollStateChanged(2);
            }

            if (picker.provinceIndex + picker.cityIndex == 1) {
                picker.listener.onScrollStateChanged(1);
            }
        }
    }
}
