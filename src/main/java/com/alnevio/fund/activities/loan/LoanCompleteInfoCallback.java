/*
 * When a page-load task finishes, asks the complete-info activity to refresh its apply button, so
 * the button follows the newly loaded data.
 */
package com.alnevio.fund.activities.loan;

import com.alnevio.fund.api.page.PageLoadTask;

final class LoanCompleteInfoCallback implements PageLoadTask.Callback {
	final LoanCompleteInfoActivity activity;

    LoanCompleteInfoCallback(LoanCompleteInfoActivity act) {
        activity = act;
    }

	@Override
	public void onFinished() {
        activity.refreshApplyButton();
	}
}
