/*
 * Runnable that the refresh thread posts through the root view, so showNextNotice runs on the UI
 * thread.
 */
package com.alnevio.fund.activities.invest;

final class GraphRefreshTask implements Runnable {
	final InvestGraphRefreshThread thread;

    GraphRefreshTask(InvestGraphRefreshThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.fragment.showNextNotice();
	}
}
