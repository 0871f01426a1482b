/*
 * Loads the pre-invest info for the pay fragment, caches it and stores it in the fragment's
 * preInfo. On completion it applies the pay state from preInfo together with homePageInfo.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestPreInfo;

final class InvestPreSubscriber extends ToastCallback {

    final RenPinPayFragment fragment;

    InvestPreSubscriber(RenPinPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object response) {
        InvestPreInfo investPreInfo = (InvestPreInfo) ((CmdResponse<InvestPreInfo>) response).getData();
        ObjectCache.put(fragment.context, investPreInfo);
        fragment.preInfo = investPreInfo;
    }

    @Override
    public void onComplete() {
        // This reads the fragment field, not the response, so if onNext never ran the earlier
        // preInfo is applied.
        fragment.applyPayState(fragment.preInfo, fragment.homePageInfo);
    }

}
