/*
 * Right button of the open-card prompt shown by a card-row click: it reports the click to the
 * tracing agent, then asks the multi-card presenter to show its card-opening dialog.
 */
package com.u51.android.rpb.activity.withdraw;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class OpenCardClickListener implements View.OnClickListener {

    final WithDrawActivity activity;

    OpenCardClickListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.presenter.showCardDialog();
    }
}
