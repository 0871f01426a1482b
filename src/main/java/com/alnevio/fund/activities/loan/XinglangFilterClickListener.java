/*
 * When the tapped view's tag is loan_xinglang_part, both the tag and the activity's payType switch
 * to loan_xinglang_all; any other tag stays unchanged. Either way, updateXinglangDialog redraws
 * the dialog.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class XinglangFilterClickListener implements View.OnClickListener {
    final LoanListActivity activity;

    XinglangFilterClickListener(LoanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        if (v.getTag().toString().equals("loan_xinglang_part")) {
            // 切换为全额还款
            v.setTag("loan_xinglang_all");
            activity.payType = "loan_xinglang_all";
        }
        activity.updateXinglangDialog();
    }
}
