package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Closing Zhiliao shows a toast urging the user on before finishing the activity.
 */
final class ZhiliaoFinishClickListener implements View.OnClickListener {
    ZhiliaoFinishClickListener(LoanZhiliaoActivity activity) {
        this.activity=activity;
    }

     @Override
     public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        UiHelper.showToast(activity, false, "最后几步就能借贷成功了");
        activity.finish();
     }

    final LoanZhiliaoActivity activity;
}
