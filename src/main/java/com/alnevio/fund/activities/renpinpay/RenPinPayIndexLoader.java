/*
 * Builds the main page load. When the fragment reports contacts uploaded and this loader was made
 * with forceRefresh, it returns the plain index request; otherwise it merges the index request
 * with a separate store request, each with a 30 second timeout. Merging means the subscriber
 * receives the two responses as separate onNext calls in whichever order they complete.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.api.usecase.rppay.RPPayIndexStoreUseCase;
import com.alnevio.fund.api.usecase.rppay.RPPayIndexUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 人品付主页面数据加载类
 */
final class RenPinPayIndexLoader extends RPPayIndexUseCase {
    final RenPinPayFragment fragment;
    final boolean forceRefresh;

    RenPinPayIndexLoader(RenPinPayFragment renPinPayFragment, String userId, String token, String screenLevel, LocationInfo locationInfo, boolean forceRefresh) {
        super(userId, token, screenLevel, locationInfo);
        fragment = renPinPayFragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Observable<RestFulResponse<Object>> buildObservable() {
        Observable<RestFulResponse<Object>> observable;

        if (fragment.contactsUploaded && forceRefresh) {
            observable = super.buildObservable();
        } else {
            // The timeout ends the stream with an error if a response takes longer than 30000 ms;
            // ResponseCastFunc only adapts the raw type for merging.
            Observable indexObservable = super.buildObservable().map(new ResponseCastFunc(this)).timeout(30000, TimeUnit.MILLISECONDS);
            String screenLevel = AppUtils.getScreenLevel(fragment.getActivity());

            String userId = "";
            // When UserSession has no user, the store request is still built, with an empty user
            // id and token.
            String token = "";
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
                token = userInfo.getToken();
            }

            // Screen level and location are read from the fragment at build time, not taken from
            // this loader's constructor arguments.
            RPPayIndexStoreUseCase useCase = new RPPayIndexStoreUseCase(userId, token, screenLevel, fragment.location);

            observable = Observable.merge(indexObservable,
                useCase.buildObservable().map(new ResponseDataCopier(this)).timeout(30000, TimeUnit.MILLISECONDS));
        }

        return observable;
    }
}
