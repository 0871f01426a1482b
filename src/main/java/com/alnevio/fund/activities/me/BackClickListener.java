package com.alnevio.fund.activities.me;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * The title's back area closes the screen.
 */
final class BackClickListener implements View.OnClickListener {

    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
