/*
 * Gson type token for a single LifePrivilegesInfo, which RPLoanServicesUseCase passes to its
 * RestListTransformer.
 */
package com.alnevio.fund.api.usecase.home.loan;

import com.alnevio.fund.data.model.life.LifePrivilegesInfo;

import com.google.gson.reflect.TypeToken;

final class LifePrivilegesTypeToken extends TypeToken<LifePrivilegesInfo> {
    final RPLoanServicesUseCase useCase;

    LifePrivilegesTypeToken(RPLoanServicesUseCase rploanservicesusecase)
    {
        super();
        useCase = rploanservicesusecase;
    }
}
