/*
 * Hides the fragment's other-loan heading when the privileges adapter reports no items and shows
 * it otherwise, checking again each time the adapter signals a data change.
 */
package com.alnevio.fund.activities.loan;

import android.database.DataSetObserver;
import android.view.View;

import com.alnevio.fund.R;

final class LoanAdapterObserver extends DataSetObserver {
	final LoanFragment fragment;

    LoanAdapterObserver(LoanFragment frag) {
        fragment = frag;
    }

	@Override
	public void onChanged() {
		super.onChanged();
		if (fragment.privilegesAdapter.getCount() == 0) {
			fragment.contentView.findViewById(R.id.TextView_Loan_Other).setVisibility(View.GONE);
		} else {
			fragment.contentView.findViewById(R.id.TextView_Loan_Other).setVisibility(View.VISIBLE);
		}
	}
}
