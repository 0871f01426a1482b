package com.alnevio.fund.activities.msg;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class MessageDetailBackListener implements View.OnClickListener {

    final MessageDetailActivity activity;

    MessageDetailBackListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
