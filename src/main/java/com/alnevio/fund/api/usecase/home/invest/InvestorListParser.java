/*
 * Reads the paging total into the owning LoanInvestorsUseCase, then passes the result text on to
 * RestTransformer.parseData to deserialize with the given type token.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

import org.json.JSONObject;

final class InvestorListParser extends RestTransformer {
	final LoanInvestorsUseCase useCase;

	InvestorListParser(
			LoanInvestorsUseCase loanInvestorsUseCase,
			TypeToken typeToken) {
		super(typeToken);
		useCase = loanInvestorsUseCase;
	}

	@Override
	protected final Object parseData(String data) throws Exception {
		JSONObject resObj = NBSJSONObjectInstrumentation.init(data);
		// total falls back to -1 and result to an empty string when the key is absent.
		useCase.totalRecords = resObj.has("total") ? resObj.getInt("total") : -1;
		data = resObj.has("result") ? resObj.getString("result") : "";
		return (List) super.parseData(data);
	}
}
