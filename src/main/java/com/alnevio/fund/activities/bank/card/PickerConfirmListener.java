/*
 * Confirm button of the add-card city picker. It closes the dialog and maps the two wheels'
 * current indexes back to a ProvinceInfo and CityInfo in the activity's provinces list. It then
 * stores their names in selectedProvince and selectedCity and shows them together in the city
 * field.
 */
package com.alnevio.fund.activities.bank.card;

import android.view.View;

import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.data.model.invest.CityInfo;
import com.alnevio.fund.data.model.invest.ProvinceInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class PickerConfirmListener implements View.OnClickListener {

    final AddBankCardActivity activity;
    final MonthFeeDialog pickerDialog;
    final WheelView provinceWheel;
    final WheelView cityWheel;

    PickerConfirmListener(AddBankCardActivity addBankCardActivity,
            MonthFeeDialog monthFeeDialog, WheelView wheelView, WheelView wheelView2) {
        this.activity = addBankCardActivity;
        this.pickerDialog = monthFeeDialog;
        this.provinceWheel = wheelView;
        this.cityWheel = wheelView2;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        UiHelper.dismissDialog(this.pickerDialog);
        int provinceIndex = this.provinceWheel.getCurrentItem();
        int cityIndex = this.cityWheel.getCurrentItem();
        ProvinceInfo provinceInfo = null;
        // Any failure of the lookup, such as a null list or an index out of range, is caught and
        // leaves the entry null.
        try {
            provinceInfo = this.activity.provinces.get(provinceIndex);
        } catch (Exception e) {
        }
        CityInfo cityInfo = null;
        if (provinceInfo != null) {
            try {
                cityInfo = provinceInfo.getCityList().get(cityIndex);
            } catch (Exception e2) {
            }
        }
        // If either lookup fails, both names become empty, so the field is cleared rather than
        // showing a province without a city. Example: province index 2, whose city list has 3
        // entries, with city index 4 gives two empty strings.
        if (provinceInfo == null || cityInfo == null) {
            this.activity.selectedProvince = "";
            this.activity.selectedCity = "";
        } else {
            this.activity.selectedProvince = provinceInfo.getProvicneInfo();
            this.activity.selectedCity = cityInfo.getCityInfo();
        }
        // Same opaque dark grey the activity uses for prefilled cities.
        this.activity.cityView.setTextColor(0xFF313131);
        this.activity.cityView.setText(StringUtils.nullToEmpty(this.activity.selectedProvince) +
                StringUtils.nullToEmpty(this.activity.selectedCity));
    }
}
