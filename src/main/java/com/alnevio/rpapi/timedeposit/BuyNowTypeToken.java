/*
 * Gson type token that captures TimeDepositBuyNowResponse for parsing and keeps a reference to the
 * TimeDepositBuyNowCall that created it.
 */
package com.alnevio.rpapi.timedeposit;

import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyNowResponse;
import com.google.gson.reflect.TypeToken;

final class BuyNowTypeToken extends TypeToken<TimeDepositBuyNowResponse> {
	
	@SuppressWarnings("unused")
	final TimeDepositBuyNowCall owner;
	
	BuyNowTypeToken(TimeDepositBuyNowCall owner) {
		this.owner = owner;
	}
}
