package com.alnevio.fund.activities.loan;

import android.app.Activity;

import com.alnevio.fund.activities.bank.card.TaobaoBindHelper;

/**
 * Bind helper for the complete-info screen; both overrides only defer to the base class.
 */
final class BankCardCallback extends TaobaoBindHelper {

    final LoanCompleteInfoActivity completeInfoActivity;

    BankCardCallback(LoanCompleteInfoActivity loanCompleteInfoActivity, Activity activity) {
        super(activity);
        this.completeInfoActivity = loanCompleteInfoActivity;
    }

    @Override
    public final void onBindError(String s) {
        super.onBindError(s);
    }

    @Override
    public final void showError(String s) {
        super.showError(s);
    }
}
