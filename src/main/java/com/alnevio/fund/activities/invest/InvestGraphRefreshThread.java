/*
 * Background loop that posts a GraphRefreshTask to the fragment's root view every three seconds
 * while viewActive stays true.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.util.Logger;

final class InvestGraphRefreshThread extends Thread {
	final InvestFragment fragment;

    InvestGraphRefreshThread(InvestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		while (fragment.viewActive) {
			fragment.rootView.post(new GraphRefreshTask(this));
			try {
				// An interrupt is only logged and the loop carries on; it stops only once
				// viewActive turns false.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Logger.logException(fragment, e);
			}
		}
	}
}
