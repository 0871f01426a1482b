/*
 * Gson type token for RpDiscoverInfo. Subclassing keeps the type argument available at runtime,
 * and the passed use case is kept in a field.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.data.model.rppay.RpDiscoverInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 首页发现信息
 *
 */
final class DiscoverInfoTypeToken extends TypeToken<RpDiscoverInfo> {
    final RPPayIndexDiscoverUseCase indexDiscoverUseCase;

    DiscoverInfoTypeToken(RPPayIndexDiscoverUseCase indexDiscoverUseCase) {
        super();
        this.indexDiscoverUseCase = indexDiscoverUseCase;
    }
}
