package com.alnevio.fund.activities.login;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * The title's back button closes the screen.
 */
final class RetrivePwdBackClickListener implements View.OnClickListener {
    final RetrivePwdByMobileActivity activity;

    RetrivePwdBackClickListener(RetrivePwdByMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
