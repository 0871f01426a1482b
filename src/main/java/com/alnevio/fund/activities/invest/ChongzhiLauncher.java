/*
 * Proceed listener that opens the recharge activity from the fragment once the pre-investment task
 * lets the user continue, expecting a result under request code 1001.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;

import com.alnevio.fund.api.task.InvestPreTask;

final class ChongzhiLauncher implements InvestPreTask.ProceedListener {
    final InvestFragment fragment;

    ChongzhiLauncher(InvestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProceed() {
		// Nothing is launched while the fragment's context field is null.
		if (fragment.context != null) {

			Intent intent = new Intent();
			intent.setClass(fragment.context, InvestChongzhiActivity.class);
			fragment.startActivityForResult(intent, 1001);
		}
	}
}
