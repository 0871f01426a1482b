package com.alnevio.fund.activities.rp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class TagBackClickListener implements View.OnClickListener {

    final TagFriendListActivity activity;

    TagBackClickListener(TagFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
