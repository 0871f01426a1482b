package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestFlowInfo;
import com.alnevio.fund.global.AsyncTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Loads one page (userId, token, type index) of the fund flow. The rows go to the list of that
 * type; a full page of 20 advances the type's page index and lets the list pull up for more.
 */
final class FundFlowLoadTask extends AsyncTask {

    static final int PAGE_SIZE = 20;

    final InvsetFundFlowActivity activity;

    final int pageIndex;

    int typeIndex;

    FundFlowLoadTask(InvsetFundFlowActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        typeIndex = Integer.parseInt(args[2]);
        return InvestApi.getInvestFlow(args[0], args[1], args[2], "" + pageIndex, "" + PAGE_SIZE);
    }

    @Override
    protected final void onPostExecute(Object result) {
        CmdResponse response = (CmdResponse) result;
        super.onPostExecute(response);
        activity.flowListView.onRefreshComplete();
        CallbackTask.showResultError(activity, response);
        if (response == null || !"0".equals(response.getCode())) {
            return;
        }
        InvestFlowInfo info = (InvestFlowInfo) response.getData();
        activity.flowData = info;
        boolean hasMore = false;
        if (info != null && info.getList() != null) {
            if (pageIndex == 1) {
                activity.adapter.recordsOf(typeIndex).clear();
            }
            activity.adapter.recordsOf(typeIndex).addAll(info.getList());
            hasMore = info.getList().size() >= PAGE_SIZE;
        }
        if (typeIndex == 1) {
            activity.hasMorePot = hasMore;
            if (hasMore) activity.potPageIndex = pageIndex + 1;
        } else if (typeIndex == 2) {
            activity.hasMoreRpb = hasMore;
            if (hasMore) activity.rpbPageIndex = pageIndex + 1;
        } else {
            activity.hasMoreTotal = hasMore;
            if (hasMore) activity.totalPageIndex = pageIndex + 1;
        }
        activity.flowListView.setMode(hasMore ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        activity.adapter.notifyDataSetChanged();
    }
}
