/*
 * Gson type token for RpPaySubmitInfo that PayCodeStatePollUseCase hands to RestTransformer; the
 * subclass keeps its type argument at runtime.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.google.gson.reflect.TypeToken;

final class PayCodeStatusType extends TypeToken<RpPaySubmitInfo> {
	
	final PayCodeStatePollUseCase useCase;
	
	PayCodeStatusType(PayCodeStatePollUseCase useCase) {
		this.useCase = useCase;
	}

}
