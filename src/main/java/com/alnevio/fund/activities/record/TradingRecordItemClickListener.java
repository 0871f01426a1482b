package com.alnevio.fund.activities.record;

import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.life.RpPayRecordDetailDialog;
import com.alnevio.fund.data.model.life.RpPayRecordInfo;

/**
 * A record row opens the record's detail; the loading footer is not a record.
 */
final class TradingRecordItemClickListener implements AdapterView.OnItemClickListener {

    final TradingRecordActivity activity;

    TradingRecordItemClickListener(TradingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof RpPayRecordInfo) {
            RpPayRecordDetailDialog dialog = new RpPayRecordDetailDialog(activity);
            dialog.setPayRecordInfo((RpPayRecordInfo) item);
            dialog.show();
        }
    }
}
