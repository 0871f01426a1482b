/*
 * Handles a request whose payload is RpfClickUserRfInfo; after the toast-reporting base class
 * finishes its completion handling, it asks the owning fragment to reload with loadData(false).
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.RpfClickUserRfInfo;

final class ClickUserRfSubscriber extends ToastCallback<RestFulResponse<RpfClickUserRfInfo>> {
    final RenPinPayFragment fragment;

    ClickUserRfSubscriber(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onComplete() {
        super.onComplete();
        fragment.loadData(false);
    }
}
