/*
 * Title-bar right button for InvestIntroActivity that opens FundFlowActivity. After the base
 * onRightClick runs, an explicit intent with the extra "fundType" set to 1 is started from the
 * intro page.
 */
package com.u51.android.rpb.activity.invest;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.rptheme.ui.widget.BackPressListener;
import com.u51.android.rpb.activity.fundflow.FundFlowActivity;

/**
 * 标题栏按钮点击事件，打开资金流向页
 *
 */
final class FundFlowClickListener extends BackPressListener {
    final InvestIntroActivity activity;

    /**
     * activity2 is only handed to the base class; the first argument builds and starts the intent.
     */
    FundFlowClickListener(InvestIntroActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent();
        intent.setClass(activity.getActivity(), FundFlowActivity.class);
        intent.putExtra("fundType", 1);
        activity.startActivity(intent);
    }
}
