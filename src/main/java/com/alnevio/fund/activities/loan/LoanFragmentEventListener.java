/*
 * Reloads the loan fragment's data when the dispatcher delivers event 15 or 26. Any other event id
 * is ignored, as are the bundle and the source.
 */
package com.alnevio.fund.activities.loan;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;

final class LoanFragmentEventListener implements EventDispatcher.EventListener {
	final LoanFragment fragment;

    LoanFragmentEventListener(LoanFragment frag) {
        fragment = frag;
    }

	@Override
	public void onEvent(int eventId, Bundle userData, Object eventSource) {
		if (eventId == 15 || eventId == 26) {
			fragment.loadData();
		}
	}
}
