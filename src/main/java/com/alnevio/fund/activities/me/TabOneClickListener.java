/*
 * Click handler for the first notice tab. It traces the click and then sets recycleAdapter on the
 * notice list, so the list shows that adapter's items.
 */
package com.alnevio.fund.activities.me;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class TabOneClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    TabOneClickListener(NoticeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.noticeList.setAdapter(activity.recycleAdapter);
    }
}
