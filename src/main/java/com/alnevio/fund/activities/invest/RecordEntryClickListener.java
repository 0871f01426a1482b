/*
 * Opens the withdrawal and top-up record screen. It records event "RP034", resets the cached
 * newest withdrawal record's status to 0 and writes it back, swaps the title's right icon to the
 * record icon, then starts the record screen with "quxian_chongzi" set to 2.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.invest.NewRecord;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class RecordEntryClickListener implements View.OnClickListener {

    final InvestQuxianActivity activity;
    final TitleLayout layout;

    RecordEntryClickListener(InvestQuxianActivity activity, TitleLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.trackEvent("RP034");
        UserDataCache dataCache = new UserDataCache(activity.getApplicationContext());
        NewRecord record = dataCache.getMyNewQuxianRecord();
        // With no cached record nothing is written, but the icon still changes and the screen
        // still opens.
        if (record != null) {
            record.setStatus(0);
            dataCache.setMyNewQuxianRecord(record);
        }
        layout.setRightIcon(R.drawable.rp_icon_quxian_chongzi_recod);

        Intent intent = new Intent();
        intent.setClass(activity, QuxianChongziRecordActivity.class);
        intent.putExtra("quxian_chongzi", 2);
        activity.startActivity(intent);
    }
}
