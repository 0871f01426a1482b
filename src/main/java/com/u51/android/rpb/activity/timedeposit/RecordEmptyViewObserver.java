/*
 * Keeps the record page's empty view in step with its adapter: the view is shown when the adapter
 * reports zero items on onChanged and hidden otherwise.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

//定期理财 初始化 设置观察者
final class RecordEmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final TimeDepositRecordActivity activity;

    RecordEmptyViewObserver(TimeDepositRecordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged() {
        super.onChanged();
        activity.emptyView.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
