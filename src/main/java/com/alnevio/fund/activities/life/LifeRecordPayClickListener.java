/*
 * Click handler for one record's pay action. After the event trace, it hands the captured record
 * to the activity's openOrderDetail. Unlike the detail and row listeners, it logs no tracking
 * event.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.data.model.life.RpPayRecordInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LifeRecordPayClickListener implements android.view.View.OnClickListener {
    final RpPayRecordInfo recordInfo;
    final LifeRecordListActivity activity;

    LifeRecordPayClickListener(LifeRecordListActivity liferecordlistactivity, RpPayRecordInfo rppayrecordinfo) {
        activity = liferecordlistactivity;
        recordInfo = rppayrecordinfo;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        activity.openOrderDetail(recordInfo);
    }
}
