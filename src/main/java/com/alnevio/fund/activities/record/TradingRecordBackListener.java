package com.alnevio.fund.activities.record;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class TradingRecordBackListener implements View.OnClickListener {

    final TradingRecordActivity activity;

    TradingRecordBackListener(TradingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
