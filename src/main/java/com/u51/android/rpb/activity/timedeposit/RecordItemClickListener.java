/*
 * Item tap handler for the investment record list; its onItemClick is empty, so tapping a record
 * row has no effect.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.ui.widget.RecyclerItemClickListener;

//定期理财 记录列表项点击，不做处理
final class RecordItemClickListener implements RecyclerItemClickListener.ItemClickListener {
    final TimeDepositRecordActivity activity;

    RecordItemClickListener(TimeDepositRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {

    }
}
