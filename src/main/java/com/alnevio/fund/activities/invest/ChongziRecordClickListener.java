/*
 * Handles a click on the recharge-record icon in the title bar. It logs event RP029 and sets the
 * cached new-record status to 0. It then replaces the title's right icon and opens
 * QuxianChongziRecordActivity with the quxian_chongzi extra set to 1.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.invest.NewRecord;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 充值记录点击
 * 
 */
final class ChongziRecordClickListener implements View.OnClickListener {
    final InvestChongzhiActivity activity;
    final TitleLayout layout;

    ChongziRecordClickListener(InvestChongzhiActivity paramInvestChongzhiActivity, TitleLayout layout) {
        this.activity = paramInvestChongzhiActivity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.trackEvent("RP029");
        UserDataCache localUserDataCache = new UserDataCache(activity.getApplicationContext());
        NewRecord localNewRecord = localUserDataCache.getMyNewChongziRecord();
        // With no cached record nothing is written to the cache, but the icon change and the
        // navigation below still happen.
        if (localNewRecord != null) {
            localNewRecord.setStatus(0);
            // Writes the record back so that the status change is kept in the cache, not only in
            // this local object.
            localUserDataCache.setMyNewChongziRecord(localNewRecord);
        }
        // Sets the right icon to rp_icon_quxian_chongzi_recod, whatever icon it showed before.
        layout.setRightIcon(R.drawable.rp_icon_quxian_chongzi_recod);
        Intent localIntent = new Intent();
        localIntent.setClass(activity, QuxianChongziRecordActivity.class);
        localIntent.putExtra("quxian_chongzi", 1);
        activity.startActivity(localIntent);
    }
}
