/*
 * Click handler that reports the click to the NBS event tracer and then finishes the notice
 * activity it was built with.
 */
package com.alnevio.fund.activities.me;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CloseClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    CloseClickListener(NoticeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
