/*
 * Gson type token for MerchantSimpleInfo; the concrete subclass carries the generic type to
 * runtime, and the use case is simply held.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.data.model.rppay.index.MerchantSimpleInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 首页店铺信息响应
 *
 */
final class IndexStoreTypeToken extends TypeToken<MerchantSimpleInfo> {
    final RPPayIndexStoreUseCase indexStoreUseCase;

    IndexStoreTypeToken(RPPayIndexStoreUseCase indexStoreUseCase) {
        super();
        this.indexStoreUseCase = indexStoreUseCase;
    }
}
