/*
 * Parses the bind-mobile reply into a BindMobileResponse, stores it on the owning
 * BindMobileUseCase and returns it. Every failure is thrown as an RXException instead of being
 * returned.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

final class BindMobileResponseParser extends ObjectTransformer {
	final BindMobileUseCase bindMobileUseCase;

	BindMobileResponseParser(BindMobileUseCase bindMobileUseCase) {
		this.bindMobileUseCase = bindMobileUseCase;
	}

	@Override
	public final Object parse(String rsp) {
		return parseBindMobile(rsp);
	}

	private BindMobileResponse parseBindMobile(String responseStr) {
		BindMobileResponse bindMobileResponse = null;

		if (responseStr != null) {
			try {
				JSONObject responseObj = NBSJSONObjectInstrumentation.init(responseStr);
				bindMobileResponse = new BindMobileResponse();
				// Fills the common code and msg fields that the success check below relies on.
				bindMobileResponse.parseCommFields(responseObj);

				// Token and password are copied only on code 0, and each only if the key is
				// present; any other code throws with the server's code and message.
				if (bindMobileResponse.getCode() == 0) {
					if (responseObj.has("token")) {
						bindMobileResponse.setToken(responseObj.getString("token"));
					}
					if (responseObj.has("password")) {
						bindMobileResponse.setPassword(responseObj.getString("password"));
					}
				}
				else {
					throw new RXException(bindMobileResponse.getCode(), bindMobileResponse.getMsg());
				}
			}
			catch (JSONException e) {
				// Malformed JSON maps to code -200 and keeps the cause.
				throw RXException.buildException(-200, e);
			}
		}
		else {
			// A null reply string maps to code -100.
			throw RXException.buildException(-100);
		}
		// Stored so that BindMobileSubscriber can pass it to the callback later; this line is
		// reached only on success, because every other path throws.
		bindMobileUseCase.bindMobileResponse = bindMobileResponse;
		return bindMobileResponse;
	}
}
