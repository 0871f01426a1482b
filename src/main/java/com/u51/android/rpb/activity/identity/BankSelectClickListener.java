/*
 * Handles the confirm button of the location dialog. It copies the chosen province and city into
 * the auth activity's shared fields, where the step-2 submit reads them, and shows both on the
 * bank text view.
 */
package com.u51.android.rpb.activity.identity;

import android.view.View;

import com.alnevio.common.UrlUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.ui.dialog.location.LocationDialog;

final class BankSelectClickListener implements View.OnClickListener {

    final IdentityAuthActivity activity;
    final LocationDialog dialog;

    BankSelectClickListener(IdentityAuthActivity activity, LocationDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.provinceCode = dialog.getProvince();
        activity.cityCode = dialog.getCity();
        StringBuffer sb = new StringBuffer();
        sb.append(UrlUtil.formatText(activity.provinceCode));
        // The two texts are joined with no separator, each first passed through
        // UrlUtil.formatText.
        sb.append(UrlUtil.formatText(activity.cityCode));
        activity.bankTextView.setText(sb.toString());
    }

}
