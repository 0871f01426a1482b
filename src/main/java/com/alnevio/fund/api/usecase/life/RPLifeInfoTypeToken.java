/*
 * Gson type token whose generic superclass carries RPLifeInfo, so the list use case's transformer
 * knows the target type.
 */
package com.alnevio.fund.api.usecase.life;

import com.alnevio.fund.data.model.life.RPLifeInfo;
import com.google.gson.reflect.TypeToken;

final class RPLifeInfoTypeToken extends TypeToken<RPLifeInfo> {
	
	final RPLifeListUseCase useCase;
	
	RPLifeInfoTypeToken(RPLifeListUseCase useCase) {
		this.useCase = useCase;
	}
}
