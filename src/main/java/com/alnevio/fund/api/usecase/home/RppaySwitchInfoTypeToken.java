/*
 * Gson type token that captures RppaySwitchInfo for the RestTransformer set up in
 * RPPayStatusUseCase.
 */
package com.alnevio.fund.api.usecase.home;

import com.alnevio.fund.data.model.rppay.RppaySwitchInfo;
import com.google.gson.reflect.TypeToken;

final class RppaySwitchInfoTypeToken extends TypeToken<RppaySwitchInfo> {
    final RPPayStatusUseCase useCase;

    RppaySwitchInfoTypeToken(RPPayStatusUseCase useCase) {
        this.useCase = useCase;
    }
}
