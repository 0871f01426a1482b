/*
 * Handles the region dialog's right button by copying the dialog's province and city into the
 * activity's provinceName and cityName, which submit and state saving later read.
 */
package com.u51.android.rpb.activity.card;

import android.view.View;

import com.alnevio.common.UrlUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.ui.dialog.location.LocationDialog;

final class AddCardRegionClickListener implements View.OnClickListener {
    final AddCardActivity activity;
    final LocationDialog dialog;

    AddCardRegionClickListener(AddCardActivity activity, LocationDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.provinceName = dialog.getProvince();
        activity.cityName = dialog.getCity();
        StringBuffer regionText = new StringBuffer();
        // Joins the parts the same way as initContent: null parts become empty and no separator is
        // added, so province A and city B show as AB.
        regionText.append(UrlUtil.nullToEmpty(activity.provinceName)).append(UrlUtil.nullToEmpty(activity.cityName));
        activity.regionView.setText(regionText.toString());
    }

}
