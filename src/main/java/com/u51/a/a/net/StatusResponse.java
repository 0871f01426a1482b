/*
 * Parses the server's time reply into code, message and sysdate. All three keys are required. A
 * missing key or malformed JSON makes parse return null rather than a partial object, and a null
 * input also gives null.
 */
package com.u51.a.a.net;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponse {

    private int code;
    private String msg;
    private String sysdate;

    public StatusResponse() {
        super();
    }

    public final String getSysdate() {
        return sysdate;
    }

    public static StatusResponse parse(String result) {
        StatusResponse msg = null;
        if (result != null) {
            try {
                JSONObject json = NBSJSONObjectInstrumentation.init(result);
                // getInt and getString throw JSONException when the key is missing, and the catch
                // below turns that into a null result.
                int code = json.getInt("code");
                String m = json.getString("msg");
                String datetime = json.getString("sysdate");
                msg = new StatusResponse();
                msg.code = code;
                msg.msg = m;
                msg.sysdate = datetime;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return msg;
    }
}
