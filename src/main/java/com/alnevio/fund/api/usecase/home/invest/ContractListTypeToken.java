/*
 * Captures the generic type List<LoanDetailContractInfo> as a Gson TypeToken, so a list can be
 * deserialized despite erasure, and keeps the LoanContractsUseCase passed in.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.data.model.invest.LoanDetailContractInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ContractListTypeToken extends TypeToken<List<LoanDetailContractInfo>>  {
	final LoanContractsUseCase useCase;

	ContractListTypeToken(
			LoanContractsUseCase loanContractsUseCase) {
		this.useCase = loanContractsUseCase;
	}
}
