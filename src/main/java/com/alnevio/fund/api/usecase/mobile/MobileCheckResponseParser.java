/*
 * Maps the registration-check reply to a Boolean, turning every non-success outcome into an
 * RXException: -100 for an empty body, -200 for bad JSON, or the server's own code and message.
 */
package com.alnevio.fund.api.usecase.mobile;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

final class MobileCheckResponseParser extends ObjectTransformer
{

    final MobileCheckUseCase useCase;

    MobileCheckResponseParser(MobileCheckUseCase mobileCheckUseCase)
    {
        this.useCase = mobileCheckUseCase;
    }

    @Override
    public final Object parse(final String jsonData)
    {
        return parseCheckMobile(jsonData);
    }

    private static Boolean parseCheckMobile(String responseStr) {
        if (StringUtils.isEmpty(responseStr)) {
            throw RXException.buildException(-100);
        }
        else {
            try {
                JSONObject jsonResult = NBSJSONObjectInstrumentation.init(responseStr);
                // A missing or null code becomes -1, which then fails as a non-zero status.
                int status = jsonResult.isNull("code") ? -1 : jsonResult.getInt("code");
                if (status != 0) {
                    String msg = jsonResult.isNull("msg") ? "" : jsonResult.getString("msg");
                    // Example: {"code":1003,"msg":"x"} throws RXException(1003, "x"); a null msg
                    // becomes "".
                    throw new RXException(status, msg);
                }
                else {
                    // Example: {"code":0,"result":true} returns true; a missing result throws
                    // JSONException and so ends as -200.
                    boolean existMobile = jsonResult.getBoolean("result");
                    return existMobile;
                }
            }
            catch (JSONException e) {
                throw RXException.buildException(-200, e);
            }
        }
    }
}
