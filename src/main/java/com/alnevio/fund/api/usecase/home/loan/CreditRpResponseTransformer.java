/*
 * Hands the data string of a CreditRPUseCase REST response to
 * CreditRpLoanHomeInfo.getInfoFromData, which does all of the parsing; any exception it throws
 * propagates.
 */
package com.alnevio.fund.api.usecase.home.loan;

import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.creditrp.CreditRpLoanHomeInfo;

final class CreditRpResponseTransformer extends RestTransformer {
    final CreditRPUseCase useCase;

    CreditRpResponseTransformer(CreditRPUseCase creditrpusecase)
    {
        super();
        useCase = creditrpusecase;
    }

    @Override
    protected final Object parseData(String s)
        throws Exception
    {
        return CreditRpLoanHomeInfo.getInfoFromData(s);
    }
}
