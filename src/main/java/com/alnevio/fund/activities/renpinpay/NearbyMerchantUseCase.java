/*
 * Builds the nearby-merchant request from the user, token, merchant type and merchant id, passing
 * 0 as the base class's last argument, and caps the request with a timeout.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.api.usecase.rppay.RPPayDiscoverUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo;

import java.util.concurrent.TimeUnit;

import rx.Observable;

final class NearbyMerchantUseCase extends RPPayDiscoverUseCase {

    final RenPinPayDiscoverActivity activity;

    NearbyMerchantUseCase(RenPinPayDiscoverActivity activity, String userId, String token,
            int merchantsType, long merchantsId) {
        super(userId, token, merchantsType, merchantsId, 0);
        this.activity = activity;
    }

    @Override
    public Observable<RestFulResponse<RpNearMerchantInfo>> buildObservable() {
        // 30,000,000 microseconds is 30 seconds; if no item arrives in that time, the stream ends
        // with a timeout error.
        return super.buildObservable().timeout(30000000, TimeUnit.MICROSECONDS);
    }

}
