/*
 * Records the tracking event, then opens the user's loan list as an in-app web page titled "我的借款",
 * using the address from the loaded home info.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LoanListLinkClickListener implements View.OnClickListener {
	final LoanFragment fragment;

    LoanListLinkClickListener(LoanFragment frag) {
        fragment = frag;
    }

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		fragment.trackEvent("RP043");
		// Until home info has loaded, a click only records the event.
		if (fragment.homeInfo != null) {
			AppUtils.openH5Page(fragment.getActivity(), "我的借款", fragment.homeInfo.getLoanListUrl(), 0);
		}
	}
}
