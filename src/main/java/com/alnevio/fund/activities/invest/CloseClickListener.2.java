package com.alnevio.fund.activities.invest;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CloseClickListener implements View.OnClickListener {
    final InvestChongzhiActivity activity;

    CloseClickListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onClick(View paramView) {
    	NBSEventTrace.onClickEvent(paramView);
        // The keyboard is hidden before the activity finishes so it does not stay on screen
        // afterwards.
        UiHelper.hideKeyboard(activity);
        activity.finish();
    }
}
