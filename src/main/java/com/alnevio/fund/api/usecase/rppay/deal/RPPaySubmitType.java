/*
 * Gson type token for RpPaySubmitInfo that RPPayCodeSubmitUseCase hands to RestTransformer to type
 * the reply data.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.google.gson.reflect.TypeToken;

final class RPPaySubmitType extends TypeToken<RpPaySubmitInfo> {
	
	final RPPayCodeSubmitUseCase useCase;
	
	RPPaySubmitType(RPPayCodeSubmitUseCase useCase) {
		this.useCase = useCase;
	}

}
