/*
 * Back-button handler for IdentityAuthActivity's title bar: from step two with realnameCode 1 it
 * returns to step one, otherwise it finishes the activity.
 */
package com.alnevio.fund.activities.bank.pre;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class BackClickListener implements View.OnClickListener {
	final IdentityAuthActivity activity;
	
	BackClickListener(IdentityAuthActivity activity) {
		
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if(activity.realnameCode == 1 && activity.step == 2) {
			activity.showStepOne();
		} else {
			activity.finish();
		}
	}

}
