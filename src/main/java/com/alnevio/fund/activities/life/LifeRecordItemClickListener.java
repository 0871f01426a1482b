/*
 * Row click handler holding one payment record. It logs "RP055" through the adapter's outer
 * activity and opens that record's detail. Unlike the header listener, the record comes from a
 * field fixed at construction, not from a view tag.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.data.model.life.RpPayRecordInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LifeRecordItemClickListener implements android.view.View.OnClickListener {
    final RpPayRecordInfo recordInfo;
    final LifeRecordListActivity.RecordAdapter adapter;

    LifeRecordItemClickListener(LifeRecordListActivity.RecordAdapter recordadapter, RpPayRecordInfo rppayrecordinfo) {
        adapter = recordadapter;
        recordInfo = rppayrecordinfo;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        adapter.outer.trackEvent("RP055");
        adapter.outer.showRecordDetail(recordInfo);
    }
}
