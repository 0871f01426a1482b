/*
 * Receives the result of the "me" info use case. On success it stores the returned info and the
 * use case's notice list on the fragment and in ObjectCache, dispatches event 24, and redraws the
 * user info. It ends the refresh half a second later. On error it shows the message as a toast and
 * ends the refresh at once.
 */
package com.alnevio.fund.activities.me;

import com.alnevio.fund.api.usecase.home.me.MeInfoUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.MeBarEventInfo;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.alnevio.fund.data.model.me.MeNewInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

import java.util.List;

final class MeInfoCallback extends SimpleCallback {
    final MeFragment fragment;
    final MeInfoUseCase meInfoUseCase;

    MeInfoCallback(MeFragment fragment, MeInfoUseCase meInfoUseCase) {
        this.fragment = fragment;
        this.meInfoUseCase = meInfoUseCase;
    }

    @Override
    public final void onNext(Object result) {
        CmdResponse response = (CmdResponse) result;

        // Cached data and fragment.meInfo are replaced only when the response carries data.
        // Otherwise the previous info stays in place.
        if (response != null && response.getData() != null) {
            ObjectCache.put(fragment.context, response.getData());
            fragment.meInfo = (MeNewInfo) response.getData();
        }
        // The notice list comes from the use case, not from this response. A null list leaves the
        // fragment's barEventInfo unchanged.
        List<NewbieEventInfo> entryList = meInfoUseCase.getNoticeList();
        if (entryList != null) {
            MeBarEventInfo barEventInfo = new MeBarEventInfo();
            barEventInfo.setList(entryList);
            ObjectCache.put(fragment.context, barEventInfo);
            fragment.barEventInfo = barEventInfo;
        }
        UserSession.getInstance().getEventDispatcher().dispatchEvent(24, null, null);

        this.fragment.refreshUserInfo();
        // Until DelayedRefreshRunnable runs 500 ms later, fragment.requesting stays true, so a
        // RefreshRunnable that runs in that window still shows the spinner.
        fragment.rootView.postDelayed(new DelayedRefreshRunnable(this), 500);
    }

    @Override
    public final void onError(int what, String errorMsg) {
        UiHelper.showToast(false, errorMsg);
        fragment.requesting = false;
        fragment.scrollView.onRefreshComplete();
    }
}
