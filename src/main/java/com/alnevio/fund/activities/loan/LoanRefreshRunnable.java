/*
 * Shows the refresh spinner only if the fragment is still loading when this runs, so a load that
 * has already finished does not restart it.
 */
package com.alnevio.fund.activities.loan;

final class LoanRefreshRunnable implements Runnable {
	final LoanFragment fragment;

    LoanRefreshRunnable(LoanFragment frag) {
        fragment = frag;
    }

	public void run() {
		if (fragment.loading) {
			fragment.scrollView.setRefreshing();
		}
	}
}
