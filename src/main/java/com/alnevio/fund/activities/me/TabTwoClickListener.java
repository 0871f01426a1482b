/*
 * Click handler for the second notice tab. It traces the click and then sets friendAdapter on the
 * notice list, replacing whatever adapter was there.
 */
package com.alnevio.fund.activities.me;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class TabTwoClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    TabTwoClickListener(NoticeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.noticeList.setAdapter(activity.friendAdapter);
    }
}
