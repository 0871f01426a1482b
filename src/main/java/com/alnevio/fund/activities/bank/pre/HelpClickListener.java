/*
 * Handles the help control's click and acts only while the activity is on step 2.
 */
package com.alnevio.fund.activities.bank.pre;

import android.view.View;

import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class HelpClickListener implements View.OnClickListener
{
	final IdentityAuthActivity activity;

	HelpClickListener(IdentityAuthActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		NBSEventTrace.onClickEvent(view);
		// When directToStepThree is set, the click moves straight to step three; otherwise it
		// opens the bank card FAQ as an H5 page.
		if (activity.step == 2 && activity.directToStepThree)
			activity.showStepThree();
		else if (activity.step == 2)
			AppUtils.openH5Page(activity, "", "https://www.app.example/h5/faq/bankcard.html", 2, false);

	}
}
