/*
 * Title-bar action for the investment result page: the right-hand button first runs the
 * BackPressListener handling, then finishes InvestSuccessActivity, which passes itself as both
 * constructor arguments.
 */
package com.u51.android.rpb.activity.invest;

import android.app.Activity;

import com.alnevio.rptheme.ui.widget.BackPressListener;

/**
 * 完成点击事件
 *
 */
final class FinishClickListener extends BackPressListener {
    final InvestSuccessActivity activity;

    FinishClickListener(InvestSuccessActivity activity, Activity ac) {
        super(ac);
        this.activity = activity;
    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        activity.finish();
    }
}
