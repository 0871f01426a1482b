/*
 * Logs "RP059" on the fragment, then opens the rank list screen using the fragment's stored
 * context.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class RPLifeRankClickListener implements android.view.View.OnClickListener {
    final RPLifeFragment fragment;

    RPLifeRankClickListener(RPLifeFragment rplifefragment) {
        fragment = rplifefragment;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        fragment.trackEvent("RP059");
        fragment.startActivity(new Intent(fragment.context, LifeRankListActivity.class));
    }
}
