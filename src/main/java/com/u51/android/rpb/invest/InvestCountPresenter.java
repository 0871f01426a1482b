/*
 * Refreshes a new-record count on every resume. It queries with the current type and passes each
 * status to the listener, and the callback chain then sends a second request timed by the first
 * response.
 */
package com.u51.android.rpb.invest;

import android.app.Activity;

import com.alnevio.rpapi.invest.InvestNewCountApi;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestNewCountRequest;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;

public final class InvestCountPresenter extends ActivityRequestDelegate {
    CountListener listener;
    /**
     * Defaults to 1. setType only affects requests built afterward, including the follow-up that
     * is built on completion.
     */
    int type = 1;

    public InvestCountPresenter(Activity context) {
        super(context);
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Package-private so that CountFetchCallback can build the follow-up with the same type. The
     * caller sets the timing by replacing the data.
     */
    final InvestNewCountApi buildCountRequest() {
        InvestNewCountApi request = new InvestNewCountApi(this);
        InvestNewCountRequest requestEntity = new InvestNewCountRequest();
        requestEntity.setType(this.type);
        request.setData(requestEntity);
        return request;
    }

    @Override // ActivityRequestDelegate
    public final void onResume() {
        super.onResume();
        buildCountRequest().subscribeSecondary(new CountFetchCallback(this));
    }

    public final void setListener(CountListener listener) {
        this.listener = listener;
    }

    public interface CountListener {
        void onCount(int i);
    }
}
