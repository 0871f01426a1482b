/*
 * Gson type token that captures TimeDepositProjectResponse for parsing and keeps a reference to
 * the TimeDepositProjectCall that created it.
 */
package com.alnevio.rpapi.timedeposit;

import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositProjectResponse;
import com.google.gson.reflect.TypeToken;

final class ProjectTypeToken extends TypeToken<TimeDepositProjectResponse> {
	@SuppressWarnings("unused")
	final TimeDepositProjectCall owner;
	
	ProjectTypeToken(TimeDepositProjectCall owner) {
		this.owner = owner;
	}
}
