/*
 * Stores the record detail response on InvestRecordDetailActivity and then asks it to render.
 */
package com.u51.android.rpb.activity.invest;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordDetailResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

/**
 * 投资记录列表详情请求回调
 * 
 */
final class InvestRecordDetailCallback extends CmdSubscriber {
    final InvestRecordDetailActivity activity;

    InvestRecordDetailCallback(InvestRecordDetailActivity activity, DialogProvider dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        InvestRecordDetailResponse response = (InvestRecordDetailResponse)data;
        super.onData(response);
        // The response is assigned before showDetail is called, so activity.detail already holds
        // the new data when rendering starts.
        activity.detail = response;
        activity.showDetail();
    }
}
