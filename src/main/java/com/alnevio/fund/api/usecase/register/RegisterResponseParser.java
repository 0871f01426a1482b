/*
 * Turns the raw register reply into a RegisterResponse: common fields are parsed first, a nonzero
 * code is raised as an RXException, and only on success are username and password copied.
 * Malformed JSON is printed and turned into a null result, so callers must handle both an
 * exception and a null return.
 */
package com.alnevio.fund.api.usecase.register;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.account.RegisterResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterResponseParser extends ObjectTransformer {
    
    final RegisterUseCaseRPHttpUseCase useCase;
    
    RegisterResponseParser(RegisterUseCaseRPHttpUseCase useCase) {
        super();
        this.useCase = useCase;
    }
    
    @Override
    public final Object parse(String data) {
        // Delegates to the static parser; the result is either a filled RegisterResponse, null, or
        // an RXException.
        return parseResponse(data);
    }
    
    private static RegisterResponse parseResponse(String data) {
        try {
            JSONObject rootData = NBSJSONObjectInstrumentation.init(data);
            RegisterResponse result = new RegisterResponse();
            // The code and message must be read first, since the success check below depends on
            // them.
            result.parseCommFields(rootData);
            int code = result.getCode();
            // Any code other than zero aborts; RXException is not caught by the JSONException
            // handler, so it propagates to the caller instead of producing null.
            if (code != 0) {
                throw new RXException(result.getCode(), result.getMsg());
            }
            // has is checked so a missing key is skipped rather than making getString throw.
            if (rootData.has("username")) {
                result.setUsername(rootData.getString("username"));
            }
            if (rootData.has("password")) {
                result.setPassword(rootData.getString("password"));
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
