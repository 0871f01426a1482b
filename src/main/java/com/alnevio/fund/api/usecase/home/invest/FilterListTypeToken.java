/*
 * Captures the generic type List<InvestFundFilter.FilterInfo> as a Gson TypeToken, so a list can
 * be deserialized despite erasure, and keeps the FundFlowFilterUseCase passed in.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.data.model.invest.InvestFundFilter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FilterListTypeToken extends TypeToken<List<InvestFundFilter.FilterInfo>> {
	final FundFlowFilterUseCase useCase;

	FilterListTypeToken(
			FundFlowFilterUseCase fundFlowFilterUseCase) {
		this.useCase = fundFlowFilterUseCase;
	}
}
