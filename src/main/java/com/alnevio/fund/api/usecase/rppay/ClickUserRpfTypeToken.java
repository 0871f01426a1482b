/*
 * Gson type token for RpfClickUserRfInfo. Subclassing TypeToken keeps the generic argument
 * readable at runtime, and the given use case is only stored.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.data.model.rppay.RpfClickUserRfInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 领取我的红包
 *
 */
final class ClickUserRpfTypeToken extends TypeToken<RpfClickUserRfInfo> {
    final RpfClickUserRpfUseCase clickUserRpfUseCase;

    ClickUserRpfTypeToken(RpfClickUserRpfUseCase clickUserRpfUseCase) {
        super();
        this.clickUserRpfUseCase = clickUserRpfUseCase;
    }
}
