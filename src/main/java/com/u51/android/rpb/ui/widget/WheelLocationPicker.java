/*
 * Lays out a province wheel and a city wheel side by side, with setters that style both wheels at
 * once. Each wheel gets its own PickerChangeListener. That listener writes into the province, city
 * and scroll-state fields here and reports to the single OnLocationChangeListener set through
 * setListener. Neither wheel has any items until setProvinces is called.
 */
package com.u51.android.rpb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.alnevio.common.DensityUtil;
import com.alnevio.rpapi.model.cmd.bean.response.identity.ProvinceEntity;
import com.alnevio.wheelpicker.core.AbstractWheelPicker;
import com.alnevio.wheelpicker.view.WheelCrossPicker;

import java.util.List;

public class WheelLocationPicker extends LinearLayout {
    /**
     * Latest selections, written by PickerChangeListener; each stays null until its wheel reports
     * a selection.
     */
    protected String province;
    protected String city;
    /**
     * Last scroll state of each wheel, which PickerChangeListener combines into one state for the
     * listener.
     */
    protected int provinceIndex;
    protected int cityIndex;
    protected WheelProvincePicker provincePicker;
    protected WheelCityPicker cityPicker;
    /**
     * May be null; PickerChangeListener checks it before each call.
     */
    protected OnLocationChangeListener listener;

    /**
     * Extends the wheel listener with a pair callback, so one object receives both the per-wheel
     * events and the combined province/city pair.
     */
    public interface OnLocationChangeListener extends AbstractWheelPicker.OnWheelChangeListener {
        void onLocationChanged(String province, String city);
    }

    public WheelLocationPicker(Context context) {
        super(context);
        init();
    }

    public WheelLocationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        // Each wheel gets 8 dp at the top and bottom, 16 dp on the right and nothing on the left.
        int edgePadding = DensityUtil.dpToPx(getContext(), 8);
        int longEdgePadding = edgePadding * 2;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        provincePicker = new WheelProvincePicker(getContext());
        cityPicker = new WheelCityPicker(getContext());
        provincePicker.setPadding(0, edgePadding, longEdgePadding, edgePadding);
        cityPicker.setPadding(0, edgePadding, longEdgePadding, edgePadding);
        // The same params object is used for both wheels, so both start 90 dp wide.
        lp.width = DensityUtil.dpToPx(getContext(), 90);
        addView(provincePicker, lp);
        addView(cityPicker, lp);

        //Bind
        bindPicker(provincePicker, 0);
        // PickerChangeListener branches on these indexes: 0 for the province wheel, 1 for the city
        // wheel.
        bindPicker(cityPicker, 1);
    }

    private void bindPicker(WheelCrossPicker picker, int index) {
        picker.setOnWheelChangeListener(new PickerChangeListener(this, index));
    }

    public final void setProvinces(List<ProvinceEntity> provinces) {
        // Both wheels receive the same list: the province wheel shows the names, and the city
        // wheel builds its name-to-cities map.
        provincePicker.setProvinces(provinces);
        cityPicker.setProvinces(provinces);
    }

    public final void setListener(OnLocationChangeListener listener) {
        this.listener = listener;
    }

    public final void setItemHeight(int size) {
        //set Item height
        provincePicker.setItemHeight(size);
        cityPicker.setItemHeight(size);
    }

    /**
     * Fixes the number of visible rows at 4 on each wheel.
     */
    public final void setVisibleItems() {
        //visible item count
        provincePicker.setVisibleItemCount(4);
        cityPicker.setVisibleItemCount(4);
    }

    public final void setTextColor(int color) {
        //set text color
        provincePicker.setTextColor(color);
        cityPicker.setTextColor(color);
    }

    /**
     * Affects only the province wheel.
     */
    public final void setProvinceWidth(int size) {
        //provinceWidth
        provincePicker.setItemWidth(size);
    }

    /**
     * Affects only the city wheel.
     */
    public final void setCityWidth(int size) {
        //cityWidth
        cityPicker.setItemWidth(size);
    }

    public final void setSelectedTextColor(int color) {
        provincePicker.setSelectedTextColor(color);
        cityPicker.setSelectedTextColor(color);
    }
}
