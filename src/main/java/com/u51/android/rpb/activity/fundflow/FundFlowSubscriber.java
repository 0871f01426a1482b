/*
 * Handles the result of one fund-flow page request started by loadFlows. onNext stores the rows,
 * keeps the response for the header and decides whether more pages exist. onCompleted stops the
 * refresh indicator and points the adapter at the list of whatever type is selected by then, so
 * rows for a type the user has left are not kept on screen.
 */
package com.u51.android.rpb.activity.fundflow;

import android.content.Context;

import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFlowResponse;
import com.alnevio.rpapi.model.cmd.bean.response.fund.UserBalancesResponse;
import com.alnevio.service.subscriber.ErrorSubscriber;

import java.util.List;

/**
 * Stores one page of fund flow into the list of the type it was requested for, then moves that
 * type's page counter on.
 */
final class FundFlowSubscriber extends ErrorSubscriber {
    final FundFlowActivity activity;
    final int pageNo;
    /**
     * Captured at construction because fundType can change before the response arrives.
     */
    final int requestType;

    FundFlowSubscriber(FundFlowActivity activity, Context context, int i) {
        super(context);
        this.activity = activity;
        this.pageNo = i;
        this.requestType = activity.fundType;
    }

    @Override
    public final void onNext(Object response) {
        FundFlowResponse flowResponse = (FundFlowResponse) response;
        super.onNext(flowResponse);
        // Kept even when null; updateHeader then falls back to zero balances.
        this.activity.response = flowResponse;
        List<UserBalancesResponse> list = null;
        if (flowResponse != null) {
            list = flowResponse.getUserBalances();
        }
        FundFlowActivity.BalanceAdapter adapter;
        int type;
        // Page 1 replaces the type's list with the received one, and later pages append to it.
        // Either way currentList becomes that type's list. A null list leaves every list as it
        // was.
        if (pageNo == 1) {
            adapter = activity.adapter;
            type = requestType;
            if (list != null) {
                switch (type) {
                    case 0:
                        adapter.totalList = list;
                        adapter.currentList = adapter.totalList;
                        break;
                    case 1:
                        adapter.potList = list;
                        adapter.currentList = adapter.potList;
                        break;
                    case 2:
                        adapter.rpbList = list;
                        adapter.currentList = adapter.rpbList;
                        break;
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter = activity.adapter;
            type = requestType;
            if (list != null) {
                switch (type) {
                    case 0:
                        adapter.totalList.addAll(list);
                        adapter.currentList = adapter.totalList;
                        break;
                    case 1:
                        adapter.potList.addAll(list);
                        adapter.currentList = adapter.potList;
                        break;
                    case 2:
                        adapter.rpbList.addAll(list);
                        adapter.currentList = adapter.rpbList;
                        break;
                }
            }
            adapter.notifyDataSetChanged();
        }

        // If there is no response, or the row count differs from the server total, the type's
        // event is tracked, its counter advances and load-more stays on. Once the count equals the
        // total, load-more is turned off. For example, with a total of 75 and 30 rows per page,
        // the count is 60 after page 2, so page 3 is allowed; after page 3 it is 75 and loading
        // stops.
        boolean hasMore = true;
        if (flowResponse == null || activity.adapter.getCount() != flowResponse.getTotal()) {
            switch (requestType) {
                case 0:
                    activity.trackEvent("RP021");
                    activity.totalPageNo = activity.totalPageNo + 1;
                    break;
                case 1:
                    activity.trackEvent("RP023");
                    activity.potPageNo = activity.potPageNo + 1;
                    break;
                case 2:
                    activity.trackEvent("RP022");
                    activity.rpbPageNo = activity.rpbPageNo + 1;
                    break;
            }
            hasMore = true;
        } else {
            hasMore = false;
        }
        activity.refreshLayout.setLoadMoreEnabled(hasMore);
        activity.updateHeader();
    }

    /**
     * Runs after onNext for a finished request. It repoints currentList to the type selected now,
     * which may differ from requestType if the user switched segments meanwhile.
     */
    @Override
    public final void onCompleted() {
        super.onCompleted();
        activity.refreshLayout.finishRefresh();
        FundFlowActivity.BalanceAdapter adapter = activity.adapter;
        switch (activity.fundType) {
            case 0:
                adapter.currentList = adapter.totalList;
                break;
            case 1:
                adapter.currentList = adapter.potList;
                break;
            case 2:
                adapter.currentList = adapter.rpbList;
                break;
        }
        adapter.notifyDataSetChanged();
    }
}
