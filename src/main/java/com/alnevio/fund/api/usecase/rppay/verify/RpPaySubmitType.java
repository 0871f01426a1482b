/*
 * Gson TypeToken for RpPaySubmitInfo; subclassing lets TypeToken capture the type argument at
 * runtime, and CodeSubmitUseCase hands an instance to RestTransformer.
 */
package com.alnevio.fund.api.usecase.rppay.verify;

import com.alnevio.fund.data.model.life.RpPaySubmitInfo;

//package-private
final class RpPaySubmitType extends com.google.gson.reflect.TypeToken<RpPaySubmitInfo> {
    final CodeSubmitUseCase useCase;

    //package-private
    RpPaySubmitType(CodeSubmitUseCase useCase) {
        super();
        this.useCase = useCase;
    }
}
