/*
 * Requests a repayment SMS code with the parameter array captured at construction, then starts a
 * 60-second countdown on the given button.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.widget.CounterDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class SendCodeClickListener implements View.OnClickListener {
    final LoanListActivity activity;

    SendCodeClickListener(LoanListActivity activity,
            String[] codeParams, CounterDownButton counterDownButton) {
        this.activity = activity;
        this.codeParams = codeParams;
        this.counterDownButton = counterDownButton;
    }

    final String[] codeParams;

    final CounterDownButton counterDownButton;

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        activity.new RepaySmsTask(true).execute(
                codeParams);
        // execute only queues the task, so the countdown starts right away, whatever the request's
        // outcome.
        counterDownButton.startCountDown("", 60);
    }
}
