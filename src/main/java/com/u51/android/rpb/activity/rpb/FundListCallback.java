/*
 * Applies one page of the fund list response to the activity. It stores the response as the
 * activity's fund entity, fills the total and income labels, and either replaces or extends the
 * adapter's items. It then sets the activity's next page number and whether load-more stays
 * enabled. Each instance is bound to the page number its request asked for.
 */
package com.u51.android.rpb.activity.rpb;

import com.alnevio.rpapi.model.cmd.bean.response.rpb.FundDetailEntity;
import com.alnevio.rpapi.model.cmd.bean.response.rpb.InvestRpbFundEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rptheme.util.FormatUtils;

import java.util.List;

final class FundListCallback extends CmdSubscriber {
    final InvestRpbActivity activity;
    /**
     * Page this callback's request asked for; 1 means a fresh list rather than an appended page.
     */
    final int page;

    FundListCallback(InvestRpbActivity investRpbActivity, int pageNo) {
        this.activity = investRpbActivity;
        this.page = pageNo;
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
        // Ends the load-more spinner and notifies the adapter, which also lets the empty-view
        // observer react.
        this.activity.refreshLayout.finishLoadMore();
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onData(Object obj) {
        InvestRpbFundEntity investRpbFundEntity = (InvestRpbFundEntity) obj;
        super.onData(investRpbFundEntity);
        this.activity.fundEntity = investRpbFundEntity;
        List<FundDetailEntity> list = null;
        if (this.activity.fundEntity != null) {
            this.activity.fundMoney.setText(FormatUtils.formatYuanAmount(this.activity.fundEntity.getFundRpb()));
            this.activity.income.setText("未结收益" + FormatUtils.formatYuanAmount(this.activity.fundEntity.getRate()) + "元");
            list = this.activity.fundEntity.getList();
        }
        // Page 1 replaces the whole list, any later page is appended to it.
        if (this.page == 1) {
            this.activity.adapter.setItems(list);
        } else {
            this.activity.adapter.addItems(list);
        }
        // Example with total 25 and page size 10: page 1 gives 10 < 25, so page becomes 2; page 2
        // gives 20, so page becomes 3; page 3 gives 25, which is not less than 25, so load-more is
        // turned off.
        if (this.activity.adapter.getCount() < investRpbFundEntity.getTotal()) {
            if (this.page == 1) {
                // Resets the counter on a first-page response so the next request is always page
                // 2.
                this.activity.page = 1;
            }
            this.activity.page = this.activity.page + 1;
            this.activity.refreshLayout.setLoadMoreEnabled(true);
            return;
        }
        this.activity.refreshLayout.setLoadMoreEnabled(false);
    }
}
