/*
 * Applies one page of the investment record list to TimeDepositRecordActivity. pageNumber decides
 * whether the response is cached and whether the rows are replaced or appended. The refresh flag,
 * not the page number, decides whether onCompleted ends the pull-down refresh or the load-more
 * indicator.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.rpapi.timedeposit.TimeDepositRecordCall;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositRecordResponse;
import com.alnevio.rpapi.subscriber.DialogSubscriber;

final class RecordListCallback extends DialogSubscriber {
    final TimeDepositRecordActivity activity;
    final int pageNumber;
    final TimeDepositRecordCall request;
    final boolean refresh;

    RecordListCallback(TimeDepositRecordActivity activity, int pageNumber, TimeDepositRecordCall request, boolean refresh) {
        this.activity = activity;
        this.pageNumber = pageNumber;
        this.request = request;
        this.refresh = refresh;
    }

    @Override
    public final void onNext(Object o) {
        TimeDepositRecordResponse res = (TimeDepositRecordResponse) o;
        super.onNext(res);
        // Only the first page is saved to the request's cache, and this happens before the rows
        // are applied.
        if (pageNumber == 1) {
            request.saveToCache(res);
        }

        // Page 1 resets the activity counter to 1, so the increment below leaves it at 2. A load
        // more of page 3 appends its rows and leaves the counter at 4.
        if (pageNumber == 1) {
            activity.pageNumber = pageNumber;
            activity.adapter.setItems(res.getInvestRecordList());
        } else {
            activity.adapter.addItems(res.getInvestRecordList());
        }
        activity.pageNumber++;

        if (activity.adapter.getItemCount() >= res.getTotal()) {
            activity.refreshLayout.setLoadMoreEnabled(false);
        } else {
            activity.refreshLayout.setLoadMoreEnabled(true);
        }
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
        if (refresh) {
            activity.refreshLayout.finishRefresh();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
    }
}
