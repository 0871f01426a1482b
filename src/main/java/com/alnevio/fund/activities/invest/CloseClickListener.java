/*
 * Close button for the withdrawal and top-up screens: records the click with the tracing agent,
 * hides the soft keyboard, then finishes whichever activity was given at construction.
 */
package com.alnevio.fund.activities.invest;

import android.app.Activity;
import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CloseClickListener implements View.OnClickListener {

    final Activity activity;

    CloseClickListener(InvestQuxianActivity activity) {
        this.activity = activity;
    }

    CloseClickListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        UiHelper.hideKeyboard(activity);
        activity.finish();
    }
}
