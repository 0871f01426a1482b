/*
 * Captures the generic type List<RpbInvestorInfo> as a Gson TypeToken, so a list can be
 * deserialized despite erasure, and keeps the LoanInvestorsUseCase passed in.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.data.model.invest.RpbInvestorInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class InvestorListTypeToken extends TypeToken<List<RpbInvestorInfo>> {
	final LoanInvestorsUseCase useCase;

	InvestorListTypeToken(
			LoanInvestorsUseCase loanInvestorsUseCase) {
		useCase = loanInvestorsUseCase;
	}
}
