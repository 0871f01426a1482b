/*
 * Captures the generic type List<LoanDetailModel> as a Gson TypeToken, so a list can be
 * deserialized despite erasure, and keeps the LoanDetailUseCase passed in.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.data.model.invest.loan.LoanDetailModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LoanDetailListTypeToken extends TypeToken<List<LoanDetailModel>>{

	final LoanDetailUseCase useCase;

	LoanDetailListTypeToken(
			LoanDetailUseCase loanDetailUseCase) {
		this.useCase = loanDetailUseCase;
	} 
}
