/*
 * Gson type token for RpNearMerchantInfo; subclassing keeps the type argument at runtime, and the
 * use case is stored.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 附近商家响应
 *
 */
final class NearMerchantTypeToken extends TypeToken<RpNearMerchantInfo> {
    final RPPayDiscoverUseCase discoverUseCase;

    NearMerchantTypeToken(RPPayDiscoverUseCase discoverUseCase) {
        super();
        this.discoverUseCase = discoverUseCase;
    }
}
