/*
 * Closes the result activity when the finish view is clicked, after recording the click for
 * tracing.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FinishClickListener implements android.view.View.OnClickListener {

    final InvestStepResultActivity activity;

    FinishClickListener(InvestStepResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (this.activity.stepInfo != null) {
            this.activity.stepInfo.getType();
        }
        // finish() runs whether or not stepInfo is set.
        this.activity.finish();
    }

}
