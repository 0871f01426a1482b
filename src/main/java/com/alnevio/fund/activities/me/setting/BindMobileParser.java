/*
 * Turns the raw response text of the binding request into a BindMobileResponse for the subscriber
 * chain. Error fields are always read first; common fields, token and password are read only when
 * the HTTP status is 200.
 */
package com.alnevio.fund.activities.me.setting;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

final class BindMobileParser extends ObjectTransformer
{
    final ChangeMobileActivity activity;

    BindMobileParser(ChangeMobileActivity changeMobileActivity) {
        super();
        activity = changeMobileActivity;
    }

    @Override
    public final Object parse(String s) {
        return parseResponse(s);
    }

    private static BindMobileResponse parseResponse(String s)
        throws RXException
    {
        // Null text and malformed JSON both end in an RXException with code -100, and the JSON
        // case keeps the cause.
        if(s == null)
            throw RXException.buildException(-100);
        try {
            JSONObject jsonobject = NBSJSONObjectInstrumentation.init(s);
            BindMobileResponse response = new BindMobileResponse();
            response.parseErrorResp(jsonobject);
            // For any other status only the error fields are filled, which is why
            // BindMobileCallback checks getRestFulError before looking at the code.
            if(response.getHttpStaus() == 200) {
                response.parseCommFields(jsonobject);
                if(jsonobject.has("token"))
                    response.setToken(jsonobject.getString("token"));
                if(jsonobject.has("password"))
                    response.setPassword(jsonobject.getString("password"));
            }
            return response;
        } catch (JSONException e) {
            throw RXException.buildException(-100, e);
        }
    }
}
