/*
 * Appends one page of investment records to InvestRecordActivity's adapter and drives paging. A
 * non-empty page advances pageNo so the next load-more asks for the following page, while an empty
 * or null page turns load-more off. onCompleted then ends the refresh layout's loading state.
 */
package com.u51.android.rpb.activity.invest;

import com.alnevio.common.EmptyUtil;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

import java.util.List;

/**
 *
 * 投资记录请求回调
 */
final class InvestRecordCallback extends CmdSubscriber {
    final InvestRecordActivity activity;

    InvestRecordCallback(InvestRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        InvestRecordResponse response = (InvestRecordResponse)data;
        super.onData(response);
        InvestRecordActivity.RecordAdapter recordAdapter = activity.adapter;
        List<InvestRecordResponse.ItemsEntity> items = response.getItems();
        // Items are appended, never replaced, so the list grows with each page;
        // notifyDataSetChanged runs even when nothing was added.
        if (items != null) {
            recordAdapter.items.addAll(items);
        }
        recordAdapter.notifyDataSetChanged();

        // Example: if the request for page n returns items, pageNo becomes n+1; if it returns
        // none, pageNo stays n and load-more is disabled.
        if (EmptyUtil.isEmpty(response.getItems())) {
            activity.refreshLayout.setLoadMoreEnabled(false);
        } else {
            ++activity.pageNo;
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        activity.refreshLayout.finishLoadMore();// 释放
    }
}
