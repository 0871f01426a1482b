/*
 * Handles header clicks in the record list by reading the record from the clicked view's tag
 * rather than from a field, so one instance can serve many views. It logs "RP056" and opens the
 * record detail.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.data.model.life.RpPayRecordInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LifeRecordHeaderClickListener implements android.view.View.OnClickListener {
    final LifeRecordListActivity.RecordAdapter adapter;

    LifeRecordHeaderClickListener(LifeRecordListActivity.RecordAdapter recordadapter) {
        adapter = recordadapter;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // The event is logged before the tag check, so it is recorded even when the tag is null.
        adapter.outer.trackEvent("RP056");
        // The tag must be an RpPayRecordInfo or null; any other type throws ClassCastException
        // here.
        RpPayRecordInfo recordInfo = (RpPayRecordInfo)view.getTag();
        if (recordInfo != null) {
            adapter.outer.showRecordDetail(recordInfo);
        }
    }
}
