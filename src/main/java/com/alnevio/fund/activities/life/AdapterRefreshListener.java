/*
 * Link-task callback: when the link finishes, it makes the owning activity's adapter redraw every
 * row, so the list shows the new link state.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.activities.uploadrenpin.WeiboLinkTask;

final class AdapterRefreshListener implements WeiboLinkTask.OnLinkedListener {
    final ImproveRPActivity activity;

    AdapterRefreshListener(ImproveRPActivity mImproveRPActivity) {
        activity = mImproveRPActivity;
    }

    @Override
    public final void onLinked() {
        activity.adapter.notifyDataSetChanged();
    }
}
