package com.alnevio.fund.activities.me.setting;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class BindMobileBackListener implements View.OnClickListener {

    final BindMobileActivity activity;

    BindMobileBackListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
