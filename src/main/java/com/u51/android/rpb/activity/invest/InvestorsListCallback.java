/*
 * Appends one page of investors to InvestInvestorsActivity's adapter and decides whether more
 * pages remain by comparing the adapter's total item count with the response total. onCompleted
 * ends the load-more state.
 */
package com.u51.android.rpb.activity.invest;

import com.alnevio.rpapi.model.cmd.bean.response.invest.RpbInvestorResponse;
import com.alnevio.rpapi.subscriber.DialogSubscriber;

import java.util.List;

/**
 * 投资人列表请求回调
 * 
 */
final class InvestorsListCallback extends DialogSubscriber {
    final InvestInvestorsActivity activity;

    InvestorsListCallback(InvestInvestorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        RpbInvestorResponse response = (RpbInvestorResponse)data;
        super.onNext(response);
        // The result is added through a raw List cast, so its elements are not type-checked here.
        activity.adapter.addItems((List) response.getResult());
        // Example: total 45 with pages of 20. After the first page, 20 < 45, so pageNo advances
        // and load-more stays on; once the count reaches 45, load-more is turned off and pageNo is
        // left as it is.
        if (activity.adapter.getCount() < response.getTotal()) {
            ++activity.pageNo;
            activity.refreshLayout.setLoadMoreEnabled(true); // 可以上拉加载
        } else {
            activity.refreshLayout.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        activity.refreshLayout.finishLoadMore();// 释放
    }
}
