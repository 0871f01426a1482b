/*
 * Handles a tap on one filter cell. It closes the owning popup, then passes the FilterInfo bound
 * to that cell to the adapter's listener. Without a listener the tap only closes the popup.
 */
package com.alnevio.fund.popup;

import android.view.View;

import com.alnevio.fund.data.model.invest.InvestFundFilter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FilterItemClickListener implements View.OnClickListener {

    final FundFlowFilterPopup.FilterAdapter filterAdapter;
    final FundFlowFilterPopup.FilterViewHolder holder;
    final InvestFundFilter.FilterInfo info;

    FilterItemClickListener(FundFlowFilterPopup.FilterAdapter filterAdapter, FundFlowFilterPopup.FilterViewHolder holder, InvestFundFilter.FilterInfo info) {
        this.filterAdapter = filterAdapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // dismiss only starts the close animation, so the listener runs while the popup is still
        // visible.
        filterAdapter.getPopup().dismiss();
        if (filterAdapter.listener != null) {
            FundFlowFilterPopup.OnFilterSelectListener listener = filterAdapter.listener;
            holder.getAdapterPosition();
            listener.onFilterSelected(info);
        }
    }
}
