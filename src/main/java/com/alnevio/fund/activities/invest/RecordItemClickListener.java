/*
 * Handles taps on a record in the list. It first logs an event chosen by record type: type 2 uses
 * one pair of ids and any other type uses the other. It stops if the activity reports the record
 * as pending, and otherwise opens InvestWithdrawRechargeActivity for that record. The "type" extra
 * is 0 when recordType is 2 and 1 otherwise.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.push.PushEventLogger;
import com.alnevio.fund.data.model.invest.ChongziQuxianRecordInfo;

final class RecordItemClickListener implements AdapterView.OnItemClickListener {

    final QuxianChongziRecordActivity activity;

    RecordItemClickListener(QuxianChongziRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getAdapter().getItem(position);
        ChongziQuxianRecordInfo recordInfo = (ChongziQuxianRecordInfo) object;
        if (this.activity.recordType == 2) {
            PushEventLogger.logEvent(this.activity, "R009", "RP037");
        } else {
            PushEventLogger.logEvent(this.activity, "R008", "RP036");
        }
        // The pending check runs before the null check, so it also receives null records.
        if (QuxianChongziRecordActivity.isPendingRecord(this.activity, recordInfo)) {
            return;
        }
        if (recordInfo != null) {
            Intent intent = new Intent(this.activity.context, InvestWithdrawRechargeActivity.class);
            // Concatenating with "" turns the auto id into a string, so 42 becomes "42".
            intent.putExtra("auto_id", recordInfo.getAutoId() + "");
            intent.putExtra("type", this.activity.recordType == 2 ? 0 : 1);
            this.activity.startActivity(intent);
        }
    }

}
