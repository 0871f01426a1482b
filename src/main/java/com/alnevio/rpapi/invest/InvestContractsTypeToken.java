/*
 * Captures the full generic response type for InvestContractsApi, because a TypeToken built on a
 * subclass records that subclass's generic superclass when it is constructed.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.LoanDetailContractEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class InvestContractsTypeToken extends TypeToken<CmdResponseEntity<List<LoanDetailContractEntity>>> {
    final InvestContractsApi owner;

    InvestContractsTypeToken(InvestContractsApi api) {
        super();
        owner = api;
    }
}
