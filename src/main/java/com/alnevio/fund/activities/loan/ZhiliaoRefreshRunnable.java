package com.alnevio.fund.activities.loan;

import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.util.Logger;

/**
 * Queries the user status on the calling thread after the bank import, with the given credentials.
 */
final class ZhiliaoRefreshRunnable implements Runnable {
    final String userId;
    final String token;
    final LoanZhiliaoPreActivity activity;

    ZhiliaoRefreshRunnable(LoanZhiliaoPreActivity loanZhiliaoPreActivity, String userId, String token) {
        this.activity = loanZhiliaoPreActivity;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final void run() {
        // This is a blocking network call, so it must not run on the UI thread.
        CmdResponse response = CreditApi.queryUserStatus(this.userId, this.token);
        if (response != null) {
            new StringBuilder("code = ").append(response.getCode());
        }

        Logger.debug();
    }
}
