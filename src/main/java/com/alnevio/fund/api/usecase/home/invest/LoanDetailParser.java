/*
 * Deserializes the data string into a list with Gson, using the type token given at construction
 * and the use case's LoanDetailDeserializer for every LoanDetailItem.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.alnevio.fund.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LoanDetailParser extends CmdResponseTransformer {
	final LoanDetailUseCase useCase;

	LoanDetailParser(
			LoanDetailUseCase loanDetailUseCase,
			TypeToken typeToken) {
		super(typeToken);
		this.useCase = loanDetailUseCase;
	}

	@Override
	protected final Object parseData(String data) throws Exception {
		// When a token is set and the data is empty, no parse is tried and null is returned.
		if (typeToken == null || !StringUtils.isEmpty(data)) {
			GsonBuilder builder = new GsonBuilder();
			// LoanDetailDeserializer is an inner class of LoanDetailUseCase, so it is created
			// through the use case instance.
			builder.registerTypeAdapter(LoanDetailItem.class, useCase.new LoanDetailDeserializer());
			Gson gson = builder.create();
			return (List) gson.fromJson(data, typeToken.getType());
		}
		return null;
	}
}
