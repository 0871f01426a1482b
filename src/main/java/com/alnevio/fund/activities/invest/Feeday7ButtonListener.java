package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class Feeday7ButtonListener implements View.OnClickListener {

    final Feeday7Activity activity;

    Feeday7ButtonListener(Feeday7Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
