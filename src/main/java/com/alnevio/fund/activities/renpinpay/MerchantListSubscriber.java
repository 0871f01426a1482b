/*
 * Receives a merchant list response, passes its data to the fragment as an unchecked List and then
 * notifies the fragment that the list changed.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.RestFulResponse;

import java.util.List;

final class MerchantListSubscriber extends SimpleCallback {
    final RenPinPayFragment fragment;

    MerchantListSubscriber(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void onNext(Object response) {
        RestFulResponse<Object> restFulResponse = (RestFulResponse) response;
        // The update runs before the notification so onMerchantListUpdated sees the new list.
        RenPinPayFragment.updateMerchantList(fragment, (List) restFulResponse.getData());
        RenPinPayFragment.onMerchantListUpdated(fragment);
    }
}
