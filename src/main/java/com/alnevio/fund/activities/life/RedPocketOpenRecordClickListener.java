/*
 * Opens the red packets record screen without a "red_packet_id" extra. Unlike the per-item
 * listener, it passes no pocket id to that screen.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class RedPocketOpenRecordClickListener implements android.view.View.OnClickListener {
    final LifeRedPocketAcitivity activity;

    RedPocketOpenRecordClickListener(LifeRedPocketAcitivity liferedpocketacitivity) {
        activity = liferedpocketacitivity;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        activity.startActivity(new Intent(activity.context, LifeRedPacketsRecordAcitivity.class));
    }
}
