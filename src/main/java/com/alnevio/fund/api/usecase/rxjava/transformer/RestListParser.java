/*
 * Parses a JSON array response into a RestFulResponse whose data is a list of one parsed element
 * per array entry.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.data.model.RestFulResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * Rest 协议
 *
 */
final class RestListParser implements Func1 {

    final RestListTransformer transformer;

    RestListParser(RestListTransformer transformer) {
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

        JSONArray json;
        RestFulResponse response;
        try {
            response = new RestFulResponse();
            // An array carries no status fields, so the status comes from parsing an empty object;
            // the list is built only if that status equals 200.
            response.parseErrorResp(new JSONObject());

            if (response.getHttpStaus() == 200) {

                List<Object> datas = new ArrayList<>();

                json = NBSJSONArrayInstrumentation.init(originalData);
                for (int i = 0; i < json.length(); i++) {
                    // Each element is re-serialised to a string and passed to parseData. For
                    // example, [{"a":1},{"a":2}] yields two items; with no TypeToken each item is
                    // null.
                    datas.add(transformer.parseData(json.getString(i)));
                }

                response.setData(datas);

                return response;
            }

            return response;
        } catch (JSONException e) {
            // A malformed array gives -200; any other failure, including Gson errors, gives -1.
            throw RXException.buildException(-200, e);
        } catch (Exception e) {
            throw RXException.buildException(-1, e);
        }
    }

}
