package com.alnevio.fund.activities;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 暂不更新：关闭提示
 */
final class UpdateCancelClickListener implements View.OnClickListener {

    final UpdateActivity activity;

    UpdateCancelClickListener(UpdateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }

}
