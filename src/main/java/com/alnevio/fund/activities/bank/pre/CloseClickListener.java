/*
 * Click handler that records the click and then finishes the FirstChargeActivity it was built
 * with, closing that screen.
 */
package com.alnevio.fund.activities.bank.pre;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CloseClickListener implements View.OnClickListener {
	final FirstChargeActivity activity;
	
	CloseClickListener(FirstChargeActivity activity) {
		
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		activity.finish();
	}

}
