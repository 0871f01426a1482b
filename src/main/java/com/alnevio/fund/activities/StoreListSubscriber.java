/*
 * Merges two kinds of RESTful payload into one cached home page: a home page and a merchant list
 * may arrive in separate onNext calls, and each arrival is combined with whatever the fields
 * already hold before the home page is cached. The fields keep their values until onComplete
 * clears them, so one instance should serve one combined request at a time.
 */
package com.alnevio.fund.activities;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.RpPayV3HomePageInfo;
import com.alnevio.fund.data.model.rppay.index.MerchantSimpleInfo;

import java.util.List;

final class StoreListSubscriber extends SimpleCallback {
    
    final MainFragmentActivity activity;
    
    StoreListSubscriber(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Both fields persist across onNext calls until onComplete, so a home page response
     * and a merchant list response can be merged.
     */
    private List<MerchantSimpleInfo> merchants;
    private RpPayV3HomePageInfo homePageInfo = null;
    
    @Override
    public void onNext(Object object) {
        
        RestFulResponse response = (RestFulResponse) object;
        if (response.getData() instanceof RpPayV3HomePageInfo) {
            
            homePageInfo = (RpPayV3HomePageInfo) response.getData();
        } else {
            // Any payload that is not a home page is treated as a merchant list.
            merchants = CmdResponse.getData4List(response.getData(), MerchantSimpleInfo.class);
        }
        // If no merchant list has arrived yet, the store list of the previously cached home page
        // fills in, so a home page arriving first keeps the old stores instead of none.
        if (merchants == null) {
            // get from cache
            RpPayV3HomePageInfo cacheInfo = ObjectCache.get(activity.context,
                    RpPayV3HomePageInfo.class);
            if (cacheInfo != null) {
                merchants = cacheInfo.getStoreList();
            }
        }
        // Nothing is cached until a home page has arrived; for example a merchant list arriving
        // first waits in its field and is attached when the home page follows.
        if (homePageInfo != null) {
            homePageInfo.setStoreList(merchants);
        }
        if (homePageInfo != null) {
            ObjectCache.put(activity.context, homePageInfo);
        }
    }
    
    @Override
    public void onComplete() {
        
        // Clearing both fields stops the next request from mixing with this one's data.
        homePageInfo = null;
        merchants = null;
    }
    
}
