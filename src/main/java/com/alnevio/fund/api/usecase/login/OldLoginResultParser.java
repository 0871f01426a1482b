/*
 * Turns a raw login reply into a LoginInfoResponse for the old login flow. A missing reply or a
 * non-zero code fails the stream with an RXException. On success it records the account as the
 * last login name.
 */
package com.alnevio.fund.api.usecase.login;

import android.content.Context;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.util.StringUtils;

final class OldLoginResultParser extends ObjectTransformer {
	final OldLoginUseCase oldLoginUseCase;
	final Context context;
	final String account;

	OldLoginResultParser(OldLoginUseCase oldLoginUseCase, Context context, String account) {
		this.oldLoginUseCase = oldLoginUseCase;
		this.context = context;
		this.account = account;
	}

	@Override
	public final Object parse(String rsp) {
		LoginInfoResponse loginResponse = BaseLoginUseCase.parseUserLoginInfo(rsp);
		// A null parse result becomes the fixed code -200; a non-null result with a non-zero code
		// carries the server's own code and message.
		if (loginResponse == null || loginResponse.getCode() != 0) {
			throw (loginResponse != null ? new RXException(loginResponse.getCode(), loginResponse.getMsg()) : RXException.buildException(-200));
		}
		// The name is stored only after a success, and only when both a context and a non-empty
		// account were given.
		if (context != null && !StringUtils.isEmpty(account)) {
			AccountPrefs.setLastName(context, account);
		}
		return loginResponse;
	}
}
