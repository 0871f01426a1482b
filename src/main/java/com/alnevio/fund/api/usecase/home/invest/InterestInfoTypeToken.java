/*
 * Captures the type InvestInterestInfo as a Gson TypeToken for the response transformer of
 * RpbInterestUseCase, which it keeps as a field.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.data.model.invest.InvestInterestInfo;
import com.google.gson.reflect.TypeToken;

final class InterestInfoTypeToken extends TypeToken<InvestInterestInfo> {
	final RpbInterestUseCase useCase;

	InterestInfoTypeToken(
			RpbInterestUseCase rpbInterestUseCase) {
		useCase = rpbInterestUseCase;
	}
}
