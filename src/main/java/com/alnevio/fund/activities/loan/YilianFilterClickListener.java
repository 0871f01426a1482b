/*
 * When the tapped view's tag is loan_yilian_part, both the tag and the activity's payType switch
 * to loan_yilian_all; any other tag stays unchanged. Either way, updateYilianDialog redraws the
 * dialog.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class YilianFilterClickListener implements View.OnClickListener {
    final LoanListActivity activity;

    YilianFilterClickListener(LoanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        if (v.getTag().toString().equals("loan_yilian_part")) {
            // 切换为全额还款
            v.setTag("loan_yilian_all");
            activity.payType = "loan_yilian_all";
        }
        activity.updateYilianDialog();
    }
}
