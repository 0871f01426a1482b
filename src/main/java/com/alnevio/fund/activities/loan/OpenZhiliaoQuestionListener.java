/*
 * When clicked, passes the click to the tracing hook and opens the question screen from the
 * complete-info activity. The intent carries no extras.
 */
package com.alnevio.fund.activities.loan;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class OpenZhiliaoQuestionListener implements View.OnClickListener {

    final LoanCompleteInfoActivity activity;

    OpenZhiliaoQuestionListener(LoanCompleteInfoActivity act) {
        activity = act;
    }

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        Intent intent = new Intent();
        intent.setClass(activity.context, LoanZhiliaoQustionActivity.class);
        activity.startActivity(intent);
	}

}
