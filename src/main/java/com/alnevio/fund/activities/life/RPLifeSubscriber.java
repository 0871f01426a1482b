/*
 * Receives the life info response. onNext caches the data and binds it to the fragment; onComplete
 * clears the loading flag and ends the scroll view's refresh.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.life.RPLifeInfo;

final class RPLifeSubscriber extends SimpleCallback {
    final RPLifeFragment fragment;

    RPLifeSubscriber(RPLifeFragment rplifefragment) {
        super();
        fragment = rplifefragment;
    }

    @Override
    public final void onComplete() {
        // Clearing loading also stops RPLifeRefreshRunnable from showing the indicator afterwards.
        fragment.loading = false;
        fragment.refreshScrollView.onRefreshComplete();
    }

    @Override
    public final void onNext(Object obj) {
        obj = (CmdResponse)obj;
        // A null response skips both caching and binding, but null data inside a response is still
        // cached and bound.
        if (obj != null) {
            obj = (RPLifeInfo)((CmdResponse) (obj)).getData();
            ObjectCache.put(fragment.getContext(), (RPLifeInfo) (obj));
            fragment.bindInfo((RPLifeInfo) (obj));
        }
    }
}
