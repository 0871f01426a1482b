/*
 * Toolbar action for the fund screen: tapping the right icon runs the base listener's handling
 * first and then opens the fund-flow screen with a fundType extra of 2.
 */
package com.u51.android.rpb.activity.rpb;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.rptheme.ui.widget.BackPressListener;
import com.u51.android.rpb.activity.fundflow.FundFlowActivity;

final class FundFlowAction extends BackPressListener {
    final InvestRpbActivity activity;

    FundFlowAction(InvestRpbActivity investRpbActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = investRpbActivity;
    }

    @Override
    public final void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent();
        // The intent is built on the fund activity held here rather than on the host given to the
        // base class.
        intent.setClass(this.activity, FundFlowActivity.class);
        intent.putExtra("fundType", 2);
        this.activity.startActivity(intent);
    }
}
