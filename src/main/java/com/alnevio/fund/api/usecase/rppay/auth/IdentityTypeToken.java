/*
 * Gson type token for IsIdentityInfo, passed to init by AuthCheckUseCase; the subclass preserves
 * the type argument at runtime.
 */
package com.alnevio.fund.api.usecase.rppay.auth;

import com.alnevio.fund.data.model.finance.IsIdentityInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 用户实名信息校验
 *
 */
final class IdentityTypeToken extends TypeToken<IsIdentityInfo> {
    final AuthCheckUseCase checkUseCase;

    IdentityTypeToken(AuthCheckUseCase checkUseCase) {
        super();
        this.checkUseCase = checkUseCase;
    }
}
