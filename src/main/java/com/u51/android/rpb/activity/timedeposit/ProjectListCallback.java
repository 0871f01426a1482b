/*
 * Handles one page of the investment project list for TimeDepositProjectActivity; pageNumber
 * records which page this request asked for. onNext replaces or appends the rows, sets load more,
 * advances the activity's page counter and shows the total capital. onCompleted then closes the
 * matching refresh or load-more indicator.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositProjectResponse;
import com.alnevio.rpapi.subscriber.DialogSubscriber;
import com.alnevio.rptheme.util.FormatUtils;

//定期理财 刷新列表项
final class ProjectListCallback extends DialogSubscriber {
    final TimeDepositProjectActivity activity;
    final int pageNumber;

    ProjectListCallback(TimeDepositProjectActivity activity, int pageNumber) {
        this.activity = activity;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void onNext(Object o) {
        TimeDepositProjectResponse res = (TimeDepositProjectResponse) o;
        super.onNext(res);

        // Page 1 replaces the list and resets the counter to 1, so the increment below leaves it
        // at 2.
        if (pageNumber == 1) {
            activity.pageNumber = pageNumber;
            activity.adapter.setItems(res.getInvestProjectList());
        } else {
            activity.adapter.addItems(res.getInvestProjectList());
        }

        // For example, a first page of 10 rows with a total of 25 keeps load more on; once 25 rows
        // are shown, load more turns off.
        if (activity.adapter.getItemCount() >= res.getTotal()) {
            activity.refreshLayout.setLoadMoreEnabled(false);
        } else {
            activity.refreshLayout.setLoadMoreEnabled(true);
        }
        activity.pageNumber++;
        activity.totalCapitalText.setText(FormatUtils.formatAmount(res.getTotalCapital()));
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
        if (pageNumber == 1) {
            activity.refreshLayout.finishRefresh();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
    }
}
