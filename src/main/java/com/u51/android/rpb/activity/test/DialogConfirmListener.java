/*
 * Handles the right button of the city picker opened by menu entry 1. It reads the province and
 * city from the dialog when the button is pressed and toasts them joined with no separator.
 */
package com.u51.android.rpb.activity.test;

import android.view.View;

import com.alnevio.common.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.ui.dialog.location.LocationDialog;

final class DialogConfirmListener implements View.OnClickListener {

    final MenuItemClickListener outer;

    final LocationDialog dialog;

    DialogConfirmListener(MenuItemClickListener outer, LocationDialog dialog) {

        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The click is reported to NBSEventTrace before it is handled.
        NBSEventTrace.onClickEvent(v);
        String province = dialog.getProvince();
        String city = dialog.getCity();

        ToastUtil.showToast(outer.activity.getApplicationContext(), province + city);
    }
}
