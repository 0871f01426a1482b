/*
 * Recomputes the loan form after each edit of the amount field. The text is parsed into the
 * activity's loanAmount. The monthly payment display is then refreshed, locally when the amount is
 * zero and through a LoadRepaymentTask for any other amount. Finally the apply button's label and
 * enabled state are set from minLoan and allowLoan.
 */
package com.alnevio.fund.activities.loan;

import android.text.Editable;
import android.text.TextWatcher;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

final class AmountTextWatcher implements TextWatcher {
    final LoanOnlineActivity activity;

    AmountTextWatcher(LoanOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            // Text that is empty or not a number throws here and falls back to 0, so the zero
            // branch below runs instead of a server call.
            activity.loanAmount = Double.parseDouble(s.toString());
        } catch (Exception e) {
            activity.loanAmount = 0;
        }
        final UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // A zero amount needs no pricing, so the payment is shown as zero and the fee as 0.0 right
        // away.
        if (activity.loanAmount == 0) {
            activity.monthPaymentText.setText("￥"
                    + activity.plainAmountFormat.format(activity.loanAmount));
            activity.monthFeeText.setText("(含手续费￥" + "0.0" + ")");
        } else {
            // Other amounts are priced by the server; the task takes the amount and the current
            // loanMonths, and gets the session's user id and token as its parameters.
            activity.new LoadRepaymentTask(
                    activity.loanAmount, activity.loanMonths).execute(new String[]{
                    userInfo.getUserId(), userInfo.getToken()});
        }
        // The button is enabled only at or above minLoan, while the loan is allowed. Example: with
        // minLoan 500, entering 499 disables it and shows the minimum.
        if (activity.loanAmount >= activity.minLoan) {
            activity.applyButton.setText("申请借贷");
            activity.applyButton.setEnabled(activity.allowLoan);
        } else {
            activity.applyButton.setText("最低"
                    + activity.plainAmountFormat.format(activity.minLoan)
                    + "起贷");
            activity.applyButton.setEnabled(false);
        }
    }
}
