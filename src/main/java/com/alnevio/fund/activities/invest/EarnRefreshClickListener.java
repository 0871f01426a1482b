/*
 * Click listener for the earnings screen that records the click with the tracing agent and then
 * asks the activity's adapter to refresh its rows.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class EarnRefreshClickListener implements View.OnClickListener {
	final InvsetEarnActivity activity;

    EarnRefreshClickListener(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Re-applies the stored earnings data to redraw the list.
		activity.adapter.refresh();
	}
}
