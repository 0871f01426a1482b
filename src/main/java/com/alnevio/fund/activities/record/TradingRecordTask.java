package com.alnevio.fund.activities.record;

import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.LifePayOrderListResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

/**
 * Loads one page (userId, token) of 10 pay records. While more records remain, the next page
 * index is kept and loading may start again (state 0); after the last page the state is 2, and
 * after a failed page it stays 1.
 */
final class TradingRecordTask extends AsyncTask {

    static final int PAGE_SIZE = 10;

    final TradingRecordActivity activity;

    final int page;

    TradingRecordTask(TradingRecordActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    final void startTask(String[] params) {
        execute((Object[]) params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        return LifeApi.getPayOrderList(args[0], args[1], "" + PAGE_SIZE, "" + page);
    }

    @Override
    protected final void onPostExecute(Object result) {
        RestFulResponse response = (RestFulResponse) result;
        super.onPostExecute(response);
        activity.setFooterVisibility(View.GONE);
        LifePayOrderListResponse data = response != null ? (LifePayOrderListResponse) response.getData() : null;
        if (data == null) {
            // The state stays 1, so the relayout of the hidden footer does not load the page again.
            UiHelper.showToast(activity, true, R.string.rp_network_error);
            return;
        }
        activity.loadState = 0;
        activity.adapter.addRecords(data.getList());
        activity.totalView.setText("共" + data.getTotalRecords() + "笔");
        if (activity.adapter.getCount() < data.getTotalRecords()) {
            activity.pageIndex = page + 1;
        } else {
            activity.loadState = 2;
        }
    }
}
