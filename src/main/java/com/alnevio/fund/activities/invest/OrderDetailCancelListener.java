/*
 * Cancelling the dialog of an InvestOrderDetailActivity.LoanDetailTask finishes the activity that
 * task holds.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class OrderDetailCancelListener implements DialogInterface.OnCancelListener
{
    final InvestOrderDetailActivity.LoanDetailTask dialog;
    
    OrderDetailCancelListener(final InvestOrderDetailActivity.LoanDetailTask dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void onCancel(final DialogInterface di)
    {
        this.dialog.activity.finish();
    }
}
