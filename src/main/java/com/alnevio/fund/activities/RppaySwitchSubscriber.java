/*
 * Caches the switch info carried by a RESTful response and then asks the main activity to refresh
 * the visibility of its pay entry.
 */
package com.alnevio.fund.activities;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.RppaySwitchInfo;

final class RppaySwitchSubscriber extends SimpleCallback {
    
    final MainFragmentActivity activity;
    
    RppaySwitchSubscriber(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onNext(Object object) {
        RestFulResponse response = (RestFulResponse) object;
        RppaySwitchInfo switchInfo = (RppaySwitchInfo) response.getData();
        ObjectCache.put(activity.context, switchInfo);
        // The refresh comes after the cache write, so anything it reads from the cache sees this
        // response's switch info.
        activity.updateRenPinPayVisibility(activity.context);
    }
    
}
