/*
 * Handles taps in the investment record list. Unless the activity reports the entity as in
 * progress, it reports an event pair chosen by recordType, then opens InvestRecordDetailActivity
 * with the entity's auto id and the same record type.
 */
package com.u51.android.rpb.activity.invest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordResponse;

/**
 * 项目条目选择监听器
 * 
 */
final class InvestRecordItemClickListener implements AdapterView.OnItemClickListener {
    final InvestRecordActivity activity;

    InvestRecordItemClickListener(InvestRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * When isInProgress returns true, the click is neither tracked nor opened.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InvestRecordResponse.ItemsEntity entity = activity.adapter.getEntity(position);
        if (!InvestRecordActivity.isInProgress(activity, entity)) {
            // recordType 2 reports one code pair; every other type reports the other.
            if (activity.recordType == 2) {
                InvestRecordActivity.reportEvent("R009", "RP037");
            } else {
                InvestRecordActivity.reportEvent("R008", "RP036");
            }

            // The event is still reported when the entity is null, but only a non-null entity
            // opens the detail page.
            if (entity != null) {
                Intent intent = new Intent(activity.getActivity(), InvestRecordDetailActivity.class);
                intent.putExtra("auto_id", entity.getAutoId());
                intent.putExtra("type", activity.recordType);
                activity.startActivity(intent);
            }
        }
    }
}
