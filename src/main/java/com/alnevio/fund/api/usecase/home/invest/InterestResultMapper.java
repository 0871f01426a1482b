/*
 * Rx map step inserted by RpbInterestUseCase.subscribe: it hands each response to handleResult,
 * which stores the data and builds the chart points, then passes the same response downstream
 * unchanged.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestInterestInfo;

final class InterestResultMapper implements
		rx.functions.Func1<CmdResponse<InvestInterestInfo>, CmdResponse<InvestInterestInfo>> {
	final RpbInterestUseCase useCase;

	InterestResultMapper(
			RpbInterestUseCase rpbInterestUseCase) {
		useCase = rpbInterestUseCase;
	}

	@Override
	public final CmdResponse<InvestInterestInfo> call(CmdResponse<InvestInterestInfo> response) {
		useCase.handleResult(response);
		return response;
	}
}
