/*
 * Gson type token naming RpfUserCurrentRankInfo as the deserialisation target; the concrete
 * subclass preserves that type argument past erasure.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.data.model.rppay.RpfUserCurrentRankInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 本期排名信息
 *
 */
final class CurrentRankTypeToken extends TypeToken<RpfUserCurrentRankInfo> {
    final RpfCurrentRankUseCase currentRankUseCase;

    CurrentRankTypeToken(RpfCurrentRankUseCase currentRankUseCase) {
        super();
        this.currentRankUseCase = currentRankUseCase;
    }
}
