/*
 * Plugin named getUnionPayCode that opens WebPreLoadJsActivity with a page URL, a script URL, the
 * current user's id and token, and the callback id. It then answers JavaScript with the code that
 * activity returns.
 */
package com.alnevio.fund.jsbridge.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alnevio.fund.activities.h5.WebPreLoadJsActivity;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.jsbridge.PluginHandlerBase;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 银联支付，获取银联code
 */

public final class UnionPayCodeHandler extends PluginHandlerBase {
    @Override
    public final void handleCall(Context context, String handlerName, String callBackId, String param) {
        super.handleCall(context, handlerName, callBackId, param);
        if (context instanceof Activity) {

            Activity activity = (Activity) context;
            int requestCode = this.getRequestCode();

            if (activity != null) {
                try {
                    // param is parsed as a JSON object, and url and jsUrl are optional, defaulting
                    // to empty strings. Any exception is printed and no activity starts, so the
                    // JavaScript call gets no response.
                    JSONObject resultJson = NBSJSONObjectInstrumentation.init(param);
                    String url = "";
                    String jsUrl = "";
                    if (resultJson.has("url")) {
                        url = resultJson.getString("url");
                    }
                    if (resultJson.has("jsUrl")) {
                        jsUrl = resultJson.getString("jsUrl");
                    }

                    String userId = null;
                    String token = null;
                    // Without a logged-in user's info, user_id and token are sent as null extras.
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userId = userInfo.getUserId();
                        token = userInfo.getToken();
                    }
                    // The extras are named user_id, token, url, jsurl and call_back_id; jsurl is
                    // lower case although the JSON key is jsUrl.
                    Intent intent = new Intent(activity, WebPreLoadJsActivity.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("token", token);
                    intent.putExtra("url", url);
                    intent.putExtra("jsurl", jsUrl);
                    intent.putExtra("call_back_id", callBackId);

                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final String getHandlerName() {
        return "getUnionPayCode";
    }

    @Override
    public final void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Only an OK result for this plugin's own request code that carries extras is answered;
        // anything else leaves the call unanswered.
        if (requestCode == this.getRequestCode() && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String responseCode = bundle.getString("call_back_result");
                    bundle.getString("call_back_id");
                    JSONObject result = new JSONObject();
                    try {
                        // Putting null removes the key, so error never appears. Example: a
                        // call_back_result of abc gives {"unionPayCode":"abc"}, and a missing one
                        // gives {}.
                        result.put("error", null);
                        result.put("unionPayCode", responseCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sent with code 0. The string comes from
                    // NBSJSONObjectInstrumentation.toString, since result is a JSONObject.
                    respond(0, !(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) result));
                }
            }
        }
    }

}
