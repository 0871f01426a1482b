/*
 * Maps a raw command-protocol JSON string to a CmdResponse. A "0" code means success: the "result"
 * field is parsed into the data. Any other code is thrown as an RXException carrying the server's
 * code and message. That exception reaches the subscriber's onError.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.data.model.CmdResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * CMD协议, json相应上来解析出一个cmdResponse
 *
 */
final class CmdParser implements Func1 {

    final CmdResponseTransformer transformer;

    CmdParser(CmdResponseTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object call(Object originalData) {
        // The upstream must emit Strings; any other type fails this cast.
        return parse((String) originalData);
    }

    private CmdResponse parse(String originalData) {
        if (originalData == null) {
            throw RXException.buildException(-100);
        }

        JSONObject cmdJson;
        CmdResponse response = new CmdResponse();
        try {
            cmdJson = NBSJSONObjectInstrumentation.init(originalData);
            response.parseComm(cmdJson);
        } catch (JSONException e) {
            // Unparseable JSON, or a failure inside parseComm, becomes code -200.
            throw RXException.buildException(-200, e);
        }

        if ("0".equals(response.getCode())) {
            // 如果当前有RESULT,那么把RESULT解析成一个临时的String, 然后用于存放data解析
            // 取出top的result
            try {
                // A missing or JSON-null result leaves the data unset, and the reply still
                // succeeds.
                if (!cmdJson.isNull("result")) {
                    String result = cmdJson.getString("result");

                    response.setData(transformer.parseData(result));
                }

            } catch (Exception e) {
                // Any failure while mapping result becomes code -1.
                throw RXException.buildException(-1, e);
            }

            // The subclass hook runs only on success, before the response is emitted.
            transformer.onResponse(response);

            return response;
        } else {
            int code = -1;

            try {
                // A non-numeric or null code falls back to -1; for example, "1001" gives
                // RXException(1001, msg) and "E1" gives -1.
                code = Integer.parseInt(response.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }

            String msg = response.getMsg();

            throw new RXException(code, msg);
        }
    }

}
