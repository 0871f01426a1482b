/*
 * Receives the loan detail reply, a list of sections, and builds one card per section into the
 * activity's content layout. A single ScrollToTopTask is posted on every card and on the scroll
 * view.
 */
package com.u51.android.rpb.activity.rpb;

import android.widget.LinearLayout;

import com.alnevio.common.DensityUtil;
import com.alnevio.rpapi.model.cmd.bean.response.loan.RpbDetailEnity;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.ui.widget.cardtable.CardTable;

import java.util.List;

final class LoanDetailCallback extends CmdSubscriber {
    final InvestLoanDetailActivity activity;

    LoanDetailCallback(InvestLoanDetailActivity investLoanDetailActivity, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.activity = investLoanDetailActivity;
    }

    @Override
    public final void onData(Object obj) {
        List list = (List) obj;
        super.onData(list);
        // A null reply adds nothing and does not scroll.
        if (list != null) {
            ScrollToTopTask scrollToTopTask = new ScrollToTopTask(this);
            boolean first = true;
            for (RpbDetailEnity rpbDetailEnity : (List<RpbDetailEnity>) list) {
                CardTable cardTable = InvestLoanDetailActivity.createCardTable(this.activity, rpbDetailEnity);
                // The same task is posted on each card, so the scroll view is returned to the top
                // again after each card's queued work runs.
                cardTable.post(scrollToTopTask);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // The first card sits flush; each later card gets a 10dp top margin.
                if (!first) {
                    layoutParams.topMargin = DensityUtil.dpToPx(InvestLoanDetailActivity.getAppContext(), 10);
                }
                this.activity.contentLayout.addView(cardTable, layoutParams);
                first = false;
            }
            this.activity.scrollView.post(scrollToTopTask);
        }
    }
}
