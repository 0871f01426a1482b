/*
 * Handles the first new-count query. Each response updates the stored local time and status and
 * reports the status to the listener. On completion it sends a second count request, using the
 * presenter's type and that local time as the timing, and CountRecordCallback handles it.
 */
package com.u51.android.rpb.invest;

import com.alnevio.rpapi.invest.InvestNewCountApi;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestNewCountRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordNewCountEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class CountFetchCallback extends CmdSubscriber {
    final InvestCountPresenter presenter;
    private long localTime = 0;
    /**
     * Kept across responses, so a response without result data reports the previous status. Before
     * any data arrives it reports 0.
     */
    private int status = 0;

    CountFetchCallback(InvestCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // CmdSubscriber
    public final void onNext(Object obj) {
        onResult((CmdResponseEntity) obj);
    }

    @Override // CmdSubscriber
    public final void onResult(CmdResponseEntity response) {
        super.onResult(response);
        InvestRecordNewCountEntity data = (InvestRecordNewCountEntity) response.getResult();
        // Captured on every response, so the last response's local time becomes the timing of the
        // follow-up request.
        localTime = response.getLocalTime();
        if (data != null) {
            status = data.getStatus();
        }
        if (presenter.listener != null) {
            presenter.listener.onCount(status);
        }
    }

    @Override // CmdSubscriber
    public final void onCompleted() {
        super.onCompleted();
        InvestNewCountApi newCountApi = presenter.buildCountRequest();
        InvestNewCountRequest request = new InvestNewCountRequest();
        request.setType(presenter.type);
        request.setTiming(localTime);
        newCountApi.setData(request);
        newCountApi.subscribePrimary(new CountRecordCallback(this, newCountApi));
    }
}
