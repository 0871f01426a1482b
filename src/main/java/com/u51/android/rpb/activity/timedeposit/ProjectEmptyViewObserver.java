/*
 * Shows the project page's empty view when the adapter holds no items and hides it otherwise,
 * checked on each onChanged notification. Only onChanged is overridden; range notifications such
 * as inserts do not update the empty view here.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

//定期理财 列表观察者
final class ProjectEmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final TimeDepositProjectActivity activity;
    
    ProjectEmptyViewObserver(TimeDepositProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        if (activity.adapter.getItemCount() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
