/*
 * Click handler bound to one payment record. It logs event "RP057" through the activity, then
 * passes that record to checkRepay.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.data.model.life.RpPayRecordInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LifeRecordDetailClickListener implements android.view.View.OnClickListener {
    /**
     * Record captured when the listener is built, so each row needs its own instance.
     */
    final RpPayRecordInfo recordInfo;
    final LifeRecordListActivity activity;

    LifeRecordDetailClickListener(LifeRecordListActivity liferecordlistactivity, RpPayRecordInfo rppayrecordinfo) {
        activity = liferecordlistactivity;
        recordInfo = rppayrecordinfo;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        activity.trackEvent("RP057");
        activity.checkRepay(recordInfo);
    }
}
