/*
 * Turns a raw response string into a BaseHttpResponse that holds only the common fields.
 * FindPwdResetPwdCallback reads this for the password-reset request. Malformed JSON has its stack
 * trace printed and yields null, which that callback reports as a network error.
 */
package com.alnevio.fund.activities.login;

import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

final class FindPwdResponseParser extends ObjectTransformer {
    final FindPwdByMobileActivity activity;

    FindPwdResponseParser(FindPwdByMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object parse(String resultString) {
        return parseBaseResponse(resultString);
    }

    private static BaseHttpResponse parseBaseResponse(String response) {
        BaseHttpResponse result = null;
        try {
            // Builds the JSON object through the instrumentation wrapper; invalid input throws
            // JSONException, which is caught below.
            JSONObject responseJson = NBSJSONObjectInstrumentation.init(response);
            result = new BaseHttpResponse();
            result.parseCommFields(responseJson);
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
