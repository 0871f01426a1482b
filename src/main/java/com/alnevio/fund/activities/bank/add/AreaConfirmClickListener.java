package com.alnevio.fund.activities.bank.add;

import android.view.View;

import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.data.model.sina.City;
import com.alnevio.fund.data.model.sina.Province;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

/**
 * Confirm keeps the province and city under the wheels and shows them as the area; a selection
 * outside the loaded data changes nothing.
 */
final class AreaConfirmClickListener implements View.OnClickListener {

    final AddBankCardSinaActivity activity;
    final MonthFeeDialog dialog;
    final WheelView provinceWheel;
    final WheelView cityWheel;

    AreaConfirmClickListener(AddBankCardSinaActivity activity, MonthFeeDialog dialog, WheelView provinceWheel,
            WheelView cityWheel) {
        this.activity = activity;
        this.dialog = dialog;
        this.provinceWheel = provinceWheel;
        this.cityWheel = cityWheel;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(dialog);
        int provinceIndex = provinceWheel.getCurrentItem();
        int cityIndex = cityWheel.getCurrentItem();
        if (activity.regionList == null || provinceIndex < 0 || provinceIndex >= activity.regionList.size()) {
            return;
        }
        Province province = activity.regionList.get(provinceIndex);
        List<City> cities = province.getCities();
        if (cities == null || cityIndex < 0 || cityIndex >= cities.size()) {
            return;
        }
        activity.province = province.getName();
        activity.city = cities.get(cityIndex).getName();
        activity.areaView.setText(activity.province + " " + activity.city);
    }
}
