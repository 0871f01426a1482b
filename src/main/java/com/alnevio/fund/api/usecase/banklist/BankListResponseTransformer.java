/*
 * Adapts the bank list reply for CmdResponseTransformer: parseData hands the raw JSON to
 * GetBankListUseCCase.parseBankList and returns that list, or null.
 */
package com.alnevio.fund.api.usecase.banklist;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;

/**
 * Parses the bank list response
 */
final class BankListResponseTransformer extends
        CmdResponseTransformer {
    final GetBankListUseCCase useCase;

    BankListResponseTransformer(GetBankListUseCCase useCase) {
        this.useCase = useCase;
    }

    @Override
    protected final Object parseData(String json) throws Exception {
        return GetBankListUseCCase.parseBankList(json);
    }
}
