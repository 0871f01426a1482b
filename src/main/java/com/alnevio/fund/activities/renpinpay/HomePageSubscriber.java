/*
 * Merges the home page payload and the store list payload, which can reach onNext as separate
 * responses in either order, into one RpPayV3HomePageInfo. Each onNext keeps whichever piece
 * arrived, fills the missing piece from ObjectCache, stores the merged object on the fragment,
 * caches it and calls bindData. onComplete clears the held pieces and then runs the fragment's
 * finishing steps, including stopping the pull-to-refresh indicator.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.RpPayV3HomePageInfo;
import com.alnevio.fund.data.model.rppay.index.MerchantSimpleInfo;

import java.util.List;

final class HomePageSubscriber extends SimpleCallback {
    final RenPinPayFragment fragment;
    private RpPayV3HomePageInfo homePageInfo = null;
    private List<MerchantSimpleInfo> storeList;

    HomePageSubscriber(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onComplete() {
        // Reset so pieces held from this load are not carried into later onNext calls on the same
        // subscriber.
        homePageInfo = null;
        storeList = null;
        RenPinPayFragment.onHomePageLoadFinished(fragment);
        RenPinPayFragment.hideActionMenuPopupWindow(fragment);
        fragment.refreshView.onRefreshComplete();
        RenPinPayFragment.showGuideViewIfNeed(fragment);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final void onNext(Object response) {
        RestFulResponse<Object> restFulResponse = (RestFulResponse<Object>) response;
        if (restFulResponse.getData() instanceof RpPayV3HomePageInfo) {
            homePageInfo = (RpPayV3HomePageInfo) restFulResponse.getData();
        } else {
            // Any payload that is not home page info is treated as the store list and converted to
            // MerchantSimpleInfo items.
            storeList = (List<MerchantSimpleInfo>) CmdResponse.getData4List(restFulResponse.getData(), MerchantSimpleInfo.class);
        }

        // When only the index response has arrived so far, reuse the stores from the cached home
        // page info so the list is not shown empty.
        if (storeList == null) {
            RpPayV3HomePageInfo value = (RpPayV3HomePageInfo) ObjectCache.get(fragment.context, RpPayV3HomePageInfo.class);
            if (value != null) {
                storeList = value.getStoreList();
            }
        }

        // Likewise, when only the store list has arrived, the cached home page info is the base it
        // gets attached to.
        if (homePageInfo == null) {
            homePageInfo = (RpPayV3HomePageInfo)ObjectCache.get(fragment.context, RpPayV3HomePageInfo.class);
        }

        // With neither a response nor a cache entry there is nothing to store, but bindData below
        // still runs with the fragment's existing homePageInfo.
        if (homePageInfo != null) {
            homePageInfo.setStoreList(storeList);
            fragment.homePageInfo = homePageInfo;
            ObjectCache.put(fragment.context, fragment.homePageInfo);
        }

        fragment.bindData();
    }
}
