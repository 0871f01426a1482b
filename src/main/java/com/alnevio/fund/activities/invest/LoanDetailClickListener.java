/*
 * Click handler for one loan detail row. It records event "RP025" for the contract or investor row
 * and "RP026" for the assure row; other rows record nothing. Every row's target URL is then handed
 * to the push dispatcher with the activity's context.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.alnevio.fund.activities.push.PushDispatcher;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LoanDetailClickListener implements View.OnClickListener {

    final InvestRpbDetailActivity activity;
    final LoanDetailItem item;

    LoanDetailClickListener(InvestRpbDetailActivity activity, LoanDetailItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (item.key.equals("contractOrInvestor")) {
            activity.trackEvent("RP025");
        }
        else if (item.key.equals("assure")) {
            activity.trackEvent("RP026");
        }

        PushDispatcher.dispatchPushSafe(activity.context, item.targetUrl);
    }
}
