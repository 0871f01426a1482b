/*
 * Logs "RP058" on the fragment, then starts ImproveRPActivity using the fragment's stored context.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class RPLifeOpenRPClickListener implements android.view.View.OnClickListener {
    final RPLifeFragment fragment;

    RPLifeOpenRPClickListener(RPLifeFragment rplifefragment) {
        fragment = rplifefragment;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        fragment.trackEvent("RP058");
        fragment.startActivity(new Intent(fragment.context, ImproveRPActivity.class));
    }
}
