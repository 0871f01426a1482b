/*
 * Click handler that records the click and asks the investor screen to load its current page
 * again, using the page number the page callback keeps on the activity.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class PersonRefreshClickListener implements View.OnClickListener {

    final InvestRpbDetailPersonActivity activity;

    PersonRefreshClickListener(InvestRpbDetailPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.loadPage(activity.page);
    }
}
