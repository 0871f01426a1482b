/*
 * Header interceptor for RPPayCodeSubmitUseCase; its initHeaders adds a single Content-Type header
 * of application/json.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.api.usecase.interceptor.BaseHeaderInterceptor;

final class RPPayCodeSubmitHeaders extends BaseHeaderInterceptor {

	final RPPayCodeSubmitUseCase useCase;
	
	RPPayCodeSubmitHeaders(RPPayCodeSubmitUseCase useCase) {
		this.useCase = useCase;
	}

	@Override
	protected final void initHeaders() {
		putHeader("Content-Type", "application/json");
	}

}
