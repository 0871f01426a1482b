package com.alnevio.fund.activities.loan;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * The title's back button closes the loan materials screen.
 */
final class ZhiliaoBackClickListener implements View.OnClickListener {

    final LoanZhiliaoPreActivity activity;

    ZhiliaoBackClickListener(LoanZhiliaoPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        activity.finish();
    }
}
