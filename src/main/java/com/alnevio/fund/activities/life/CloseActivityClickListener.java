/*
 * Closes the success screen on click: the click is first reported to the click-tracing
 * instrumentation, then the owning LifePaySuccessActivity is finished.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CloseActivityClickListener implements View.OnClickListener {

    final LifePaySuccessActivity activity;

    CloseActivityClickListener(final LifePaySuccessActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onClick(final View view) {
        NBSEventTrace.onClickEvent(view);
        this.activity.finish();
    }
}
