/*
 * Opens the period details of a tapped loan row. It reads the row's MyLoanListInfo from the view
 * tag and starts the owning activity's PeriodInfoTask with the session credentials.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.loan.MyLoanListInfo;
import com.alnevio.fund.global.UserSession;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LoanItemClickListener implements View.OnClickListener {
    final LoanListActivity.LoanListAdapter owner;

    LoanItemClickListener(LoanListActivity.LoanListAdapter loanListAdapter) {
        owner = loanListAdapter;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        // The list adapter stores each row's info object as the view's tag; a view without a tag
        // is ignored.
        final MyLoanListInfo myLoanListInfo = (MyLoanListInfo) v.getTag();
        if (myLoanListInfo != null) {
            final UserInfo userInfo = UserSession.getInstance().getUserInfo();
            // The task gets the loan's autoId and the whole info object, plus user id and token as
            // its parameters.
            owner.activity.new PeriodInfoTask(myLoanListInfo.getAutoId(),
                    myLoanListInfo).execute(new String[]{userInfo.getUserId(),
                    userInfo.getToken()});
        }
    }
}
