/*
 * Opens the buy page for a tapped project row. The row's entity is fetched by position from the
 * activity's adapter, a null item is skipped, and openBuyPage itself ignores projects that are not
 * buyable.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.rpapi.model.restful.timedeposit.InvestProjectListEntity;
import com.alnevio.ui.widget.RecyclerItemClickListener;

//定期理财 列表项 点击监听
final class ProjectItemClickListener implements RecyclerItemClickListener.ItemClickListener {
    final TimeDepositProjectActivity activity;
    
    ProjectItemClickListener(TimeDepositProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        InvestProjectListEntity project = (InvestProjectListEntity) activity.adapter.getItem(position);
        if (project != null) {
            TimeDepositProjectActivity.openBuyPage(activity, project);
        }
    }
}
