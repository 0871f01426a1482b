/*
 * Gson type token that captures TimeDepositBuyPageResponse for parsing and keeps a reference to
 * the TimeDepositBuyPageCall that created it.
 */
package com.alnevio.rpapi.timedeposit;

import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyPageResponse;
import com.google.gson.reflect.TypeToken;

final class BuyPageTypeToken extends TypeToken<TimeDepositBuyPageResponse> {
	@SuppressWarnings("unused")
	final TimeDepositBuyPageCall owner;
	
	BuyPageTypeToken(TimeDepositBuyPageCall owner) {
		this.owner = owner;
	}
}
