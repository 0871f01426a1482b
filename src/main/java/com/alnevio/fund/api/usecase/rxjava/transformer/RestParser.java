/*
 * Parses a REST JSON object into a RestFulResponse. Status fields are read from the body. The
 * whole body is mapped to T only when the status is 200.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.data.model.RestFulResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * Rest 协议
 *
 */
final class RestParser implements Func1 {

    final RestTransformer transformer;

    RestParser(RestTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object call(Object originalData) {
        return parse((String) originalData);
    }

    private RestFulResponse parse(String originalData) {
        if (originalData == null) {
            throw RXException.buildException(-100);
        }

        JSONObject json;
        RestFulResponse response;
        try {
            json = NBSJSONObjectInstrumentation.init(originalData);
            response = new RestFulResponse();
            // Status and message are read from the same JSON that is later mapped to data.
            response.parseErrorResp(json);

            if (response.getHttpStaus() == 200) {
                // The full original text, not a nested field, is given to Gson. A non-200 status
                // returns the response without data instead of throwing.
                response.setData(transformer.parseData(originalData));
            }

            return response;
        } catch (JSONException e) {
            // A malformed body gives -200; a failure inside parseData gives -1.
            throw RXException.buildException(-200, e);
        } catch (Exception e) {
            throw RXException.buildException(-1, e);
        }
    }

}
