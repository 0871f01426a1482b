/*
 * Handles the follow-up new-count request. Every response is saved to the request's cache, and
 * each entity's status goes to the presenter's listener.
 */
package com.u51.android.rpb.invest;

import com.alnevio.rpapi.invest.InvestNewCountApi;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordNewCountEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class CountRecordCallback extends CmdSubscriber {
    final CountFetchCallback fetchCallback;
    final InvestNewCountApi request;

    CountRecordCallback(CountFetchCallback fetchCallback, InvestNewCountApi request) {
        this.fetchCallback = fetchCallback;
        this.request = request;
    }

    @Override // CmdSubscriber
    public final void onData(Object data) {
        InvestRecordNewCountEntity entity = (InvestRecordNewCountEntity) data;
        super.onData(entity);
        int status = entity.getStatus();
        // The listener is reached through the fetch callback's presenter and read at response
        // time. If none is set, the status is dropped.
        if (fetchCallback.presenter.listener != null) {
            fetchCallback.presenter.listener.onCount(status);
        }
    }

    @Override // CmdSubscriber
    public final void onNext(Object obj) {
        // Sends each raw response through onResult so that it is cached as well as handled by the
        // base class.
        onResult((CmdResponseEntity) obj);
    }

    @Override // CmdSubscriber
    public final void onResult(CmdResponseEntity response) {
        super.onResult(response);
        request.saveToCache(response);
    }
}
