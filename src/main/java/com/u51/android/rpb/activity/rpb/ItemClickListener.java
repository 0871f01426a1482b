/*
 * Click listener for a loan-detail row that has a target. It tracks an event for two known item
 * keys and then runs the target URL through the action dispatcher from the detail activity.
 */
package com.u51.android.rpb.activity.rpb;

import android.view.View;

import com.alnevio.route.action.handler.ActionDispatcher;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ItemClickListener implements View.OnClickListener {
    final InvestLoanDetailActivity activity;
    final LoanDetailItem item;
    /**
     * Supplies the URL to dispatch; createCardTable passes the same item here as in item.
     */
    final LoanDetailItem targetItem;

    ItemClickListener(InvestLoanDetailActivity activity, LoanDetailItem loanDetailItem, LoanDetailItem loanDetailItem2) {
        this.activity = activity;
        this.item = loanDetailItem;
        this.targetItem = loanDetailItem2;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // Only the "contractOrInvestor" and "assure" keys are tracked; other keys dispatch without
        // an event.
        if (this.item.key.equals("contractOrInvestor")) {
            this.activity.trackEvent("RP025");
        } else if (this.item.key.equals("assure")) {
            this.activity.trackEvent("RP026");
        }
        new ActionDispatcher(this.activity.getActivity(), this.targetItem.targetUrl).execute();
    }
}
