/*
 * Receives a command response from a subscription and stores its payload, cast to InvestPreInfo,
 * in the object cache under the main activity's context; nothing else is done with the response.
 */
package com.alnevio.fund.activities;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestPreInfo;

final class InvestPreInfoSubscriber extends ToastCallback {
    
    final MainFragmentActivity activity;
    
    InvestPreInfoSubscriber(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onNext(Object object) {
        CmdResponse response = (CmdResponse) object;
        InvestPreInfo investPreInfo = (InvestPreInfo) response.getData();
        ObjectCache.put(activity.context, investPreInfo);
    }
    
}
