/*
 * Subscriber for one page of the frozen-amount list. onData appends the page to the activity's
 * adapter and advances the activity's pageNo. Results that arrive through onNext are passed to
 * onResult, which saves the response entity to the request's cache while the activity's pageNo is
 * 1 at that moment. onCompleted ends the load-more spinner.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.rpapi.e.a.timedeposit.FrozenAmountListCommand;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.timedeposit.FrozenAmountListResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class FrozenAmountListCallback extends CmdSubscriber {
    final TimeDepositFrozenAmountActivity activity;
    final FrozenAmountListCommand request;

    FrozenAmountListCallback(TimeDepositFrozenAmountActivity activity, FrozenAmountListCommand request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onData(Object o) {
        FrozenAmountListResponse response = (FrozenAmountListResponse) o;
        super.onData(response);
        activity.pageNo++;
        activity.adapter.addItems(response.getFrozenList());
        // Turns load more off once the rows shown reach the reported total; nothing in this
        // callback turns it back on.
        if (activity.adapter.getItemCount() >= response.getTotal()) {
            activity.refreshLayout.setLoadMoreEnabled(false);
        }
    }

    @Override
    public final void onNext(Object o) {
        onResult((CmdResponseEntity) o);
    }

    @Override
    public final void onResult(CmdResponseEntity entity) {
        super.onResult(entity);
        if (activity.pageNo == 1) {
            request.saveToCache(entity);
        }
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
        activity.refreshLayout.finishLoadMore();
    }
}
