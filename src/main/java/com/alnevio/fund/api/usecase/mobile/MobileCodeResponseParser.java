/*
 * Converts the SMS-code reply into a SendValidCodeResponse, failing the chain with an RXException
 * for a null body (-100), malformed JSON (-200) or a non-zero server code.
 */
package com.alnevio.fund.api.usecase.mobile;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.account.SendValidCodeResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

final class MobileCodeResponseParser extends ObjectTransformer
{
    final MobileCodeUseCase useCase;

    MobileCodeResponseParser(MobileCodeUseCase mobileCodeUseCase)
    {
        this.useCase = mobileCodeUseCase;
    }

    @Override
    public final Object parse(final String jsonData)
    {
        return parseSendCode(jsonData);
    }

    private static SendValidCodeResponse parseSendCode(String responseStr) {
        if (responseStr != null)
            try {
                JSONObject joCodeInfo = NBSJSONObjectInstrumentation.init(responseStr);
                SendValidCodeResponse sendCodeInfo = new SendValidCodeResponse();
                sendCodeInfo.parseCommFields(joCodeInfo);
                // The error check runs before the optional fields are read, so a failed reply
                // never sets sendType or sec.
                if (sendCodeInfo.getCode() != 0) {
                    throw new RXException(sendCodeInfo.getCode(), sendCodeInfo.getMsg());
                }
                if (joCodeInfo.has("voice")) {
                    // voice true maps to sendType 1 and false to 2; when voice is absent sendType
                    // is not set here.
                    sendCodeInfo.setSendType(joCodeInfo.getBoolean("voice") ? 1 : 2);
                }
                if (joCodeInfo.has("sec")) {
                    // sec is copied as an int only when present.
                    sendCodeInfo.setSec(joCodeInfo.getInt("sec"));
                }
                return sendCodeInfo;
            }
            catch (JSONException e) {
                throw RXException.buildException(-200, e);
            }
        else {
            throw RXException.buildException(-100);
        }
    }
}
