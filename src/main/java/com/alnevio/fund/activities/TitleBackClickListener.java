package com.alnevio.fund.activities;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 标题栏返回键：关闭页面
 */
final class TitleBackClickListener implements View.OnClickListener {

    final Activity activity;

    TitleBackClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }

}
