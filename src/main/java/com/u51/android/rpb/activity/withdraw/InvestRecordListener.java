/*
 * Title-bar action handler for the withdraw page. Back handling comes from the base class, and the
 * right-hand action logs a tracking event and then opens the record list filtered by the
 * activity's product type.
 */
package com.u51.android.rpb.activity.withdraw;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.rptheme.ui.widget.BackPressListener;
import com.u51.android.rpb.activity.invest.InvestRecordActivity;

final class InvestRecordListener extends BackPressListener {

    final WithDrawActivity activity;

    InvestRecordListener(WithDrawActivity activity, Activity owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public final void onRightClick() {
        super.onRightClick();

        // This right action is visible only while the activity's onCount receives a count above
        // zero.
        activity.trackEvent("RP034");
        Intent intent = new Intent(activity.getActivity(), InvestRecordActivity.class);
        intent.putExtra("type", activity.productType);
        activity.startActivity(intent);
    }
}
