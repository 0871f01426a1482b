/*
 * Builds a message dialog whose custom content is a province/city wheel picker. The picker is
 * filled with province data loaded through the context and styled with themed colours and
 * dimension resources. A LocationDialogListener copies the latest selection into the
 * package-visible province and city fields, which the getters return. Both fields stay null until
 * the picker first reports a full province/city pair.
 */
package com.u51.android.rpb.ui.dialog.location;

import android.content.Context;

import com.alnevio.common.DensityUtil;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.alnevio.rptheme.util.ThemeUtils;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.province.ProvinceLoader;
import com.u51.android.rpb.ui.widget.WheelLocationPicker;

/**
 * 地址选择对话框
 */
public final class LocationDialog extends MessageDialog {

    private WheelLocationPicker picker;
    /**
     * Package-visible so LocationDialogListener can assign it directly; read through getProvince.
     */
    String province;
    String city;

    public LocationDialog(Context context) {
        super(context);
        setTitle(R2.ErrorMessages.location_dialog_title);

        picker = new WheelLocationPicker(context);
        picker.setVisibleItems();
        picker.setCityWidth((int) context.getResources().getDimension(R2.dimen.city_picker_width));
        picker.setProvinceWidth((int) context.getResources().getDimension(R2.dimen.province_picker_width));
        picker.setProvinces(ProvinceLoader.loadProvinces(context));
        picker.setTextColor(ThemeUtils.resolveColor(context, android.R.attr.textColorSecondary, R2.color.text_color_secondary));
        picker.setSelectedTextColor(ThemeUtils.resolveColor(context, android.R.attr.textColor, R2.color.text_color_primary));
        // Each wheel row is 25 dp tall, converted to pixels for the current density.
        picker.setItemHeight(DensityUtil.dpToPx(context, 25));
        // The listener keeps this dialog and writes into its fields and its right button.
        picker.setListener(new LocationDialogListener(this));

        setCustomView(picker);
    }

    public final String getProvince() {
        return province;
    }

    public final String getCity() {
        return city;
    }
}
