/*
 * Turns one raw token-check reply into a TokenCheckResult. Only a common code of 0 counts as
 * success; any other code yields a failure with a fixed re-login message. A null body or malformed
 * JSON is thrown as an RXException, which the surrounding map delivers as onError.
 */
package com.alnevio.fund.api.usecase.user;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;

import rx.functions.Func1;

final class TokenResponseParser implements Func1 {
    final TokenCheckTransformer transformer;

    TokenResponseParser(TokenCheckTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object call(Object obj) {
        return parse((String) obj);
    }

    private static TokenCheckUseCase.TokenCheckResult parse(String rstStr) {
        if (rstStr == null) {
            throw RXException.buildException(-100);
        }
        try {
            BaseHttpResponse baseResponse = new BaseHttpResponse();
            baseResponse.parseCommFields(NBSJSONObjectInstrumentation.init(rstStr));
            TokenCheckUseCase.TokenCheckResult obj = new TokenCheckUseCase.TokenCheckResult();
            // For example, code 0 gives success true with message left null, while code 5 gives
            // success false with the fixed message.
            obj.success = baseResponse.getCode() == 0;
            if (!obj.success)
                obj.message = "您的登录信息已失效，请重新登录";
            return obj;
        } catch (JSONException e) {
            throw RXException.buildException(-200, e);
        }
    }
}
