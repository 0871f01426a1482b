package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class EarnButtonListener implements View.OnClickListener {

    final InvsetEarnActivity activity;

    EarnButtonListener(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
