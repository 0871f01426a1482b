package com.alnevio.fund.activities.uploadrenpin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class WeiboFinishClickListener implements View.OnClickListener {
    final UploadWeiboActivity activity;

    WeiboFinishClickListener(UploadWeiboActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        activity.finish();
    }
}
