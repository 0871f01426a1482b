/*
 * Item tap handler for the frozen-amount list; it keeps a reference to its activity, but
 * onItemClick has an empty body, so tapping a row has no effect.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.ui.widget.RecyclerItemClickListener;

//定期理财 冻结金额 列表项点击，不做处理
final class FrozenAmountItemListener implements RecyclerItemClickListener.ItemClickListener {
    final TimeDepositFrozenAmountActivity activity;

    FrozenAmountItemListener(TimeDepositFrozenAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {

    }
}
