/*
 * Gson type token that captures TimeDepositRecordResponse for parsing and keeps a reference to the
 * TimeDepositRecordCall that created it.
 */
package com.alnevio.rpapi.timedeposit;

import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositRecordResponse;
import com.google.gson.reflect.TypeToken;

final class RecordTypeToken extends TypeToken<TimeDepositRecordResponse> {
	@SuppressWarnings("unused")
	final TimeDepositRecordCall owner;
	
	RecordTypeToken(TimeDepositRecordCall owner) {
		this.owner = owner;
	}
}
