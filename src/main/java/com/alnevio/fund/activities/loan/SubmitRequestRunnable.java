package com.alnevio.fund.activities.loan;

import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.util.Logger;

/**
 * Queries the user status on the calling thread with the given credentials.
 */
final class SubmitRequestRunnable implements Runnable {
    final String userId;
    final String token;
    final LoanCompleteInfoActivity activity;

    SubmitRequestRunnable(LoanCompleteInfoActivity loanCompleteInfoActivity, String userId, String token) {
        this.activity = loanCompleteInfoActivity;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final void run() {
        // This is a blocking network call, so it must not run on the UI thread.
        CmdResponse response = CreditApi.queryUserStatus(this.userId, this.token);
        if (response != null){
        	new StringBuilder("code = ").append(response.getCode());
        }

        Logger.debug();
    }
}
