package com.alnevio.fund.activities.loan;

import android.content.DialogInterface;

/**
 * Handles the two buttons of the load-failure dialog on the order detail screen.
 */
final class OrderDetailRetryDialogListener implements DialogInterface.OnClickListener {
	final LoanOrderDetailActivity activity;
	OrderDetailRetryDialogListener(LoanOrderDetailActivity orderDetailActivity) {
		this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Button 0 leaves the screen, button 1 retries the order detail load.
        if (which == 0) {
        	activity.finish();
		}else if (which == 1) {
        	activity.loadOrderDetail();
		}
    }
}
