/*
 * Gson type token for RpfTestRpInfo, used by the test red packet use case; the subclass keeps the
 * generic argument at runtime.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.data.model.rppay.RpfTestRpInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 体验红包
 *
 */
final class TestRpTypeToken extends TypeToken<RpfTestRpInfo> {
    final RpfTestRpUseCase testRpUseCase;

    TestRpTypeToken(RpfTestRpUseCase testRpUseCase) {
        super();
        this.testRpUseCase = testRpUseCase;
    }
}
