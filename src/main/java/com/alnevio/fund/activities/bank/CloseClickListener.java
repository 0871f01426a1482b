/*
 * Dismisses the given BankSupportDialog through UiHelper when the view it is attached to is
 * clicked, after reporting the click to NBSEventTrace.
 */
package com.alnevio.fund.activities.bank;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CloseClickListener implements View.OnClickListener {

	private final BankSupportDialog outer;

	CloseClickListener(BankSupportDialog outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		UiHelper.dismissDialog(outer);
	}
}
