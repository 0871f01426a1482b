/*
 * Receives the payment broadcast for repayments. It parses the JSON response from the intent extra
 * "upPay.Rsp". On a success code it starts a RepayQueryTask for the activity's current
 * yilianOrder. Other actions are logged, and malformed JSON is printed and dropped.
 */
package com.alnevio.fund.activities.loan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

final class YilianRepayReceiver extends BroadcastReceiver {
    final LoanListActivity activity;

    YilianRepayReceiver(LoanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only this action is handled; anything else falls to the logging branch.
        if ("com.alnevio.fund.yilian_repay".equals(action)) {
            String upPayRsp = intent.getExtras().getString("upPay.Rsp");
            Logger.debug();
            JSONObject jsonObject;
            try {
                jsonObject = NBSJSONObjectInstrumentation.init(upPayRsp);
                // respCode is required; if it is missing, getString throws JSONException, which is
                // caught below, so the broadcast is ignored.
                String responseCode = jsonObject.getString("respCode");
                String responseDesc = null;
                // respDesc is optional; isNull covers both an absent key and an explicit JSON
                // null.
                if (!jsonObject.isNull("respDesc")) {
                    responseDesc = jsonObject.getString("respDesc");
                }
                // "0000" counts as success; any other code starts no query.
                if ("0000".equals(responseCode)) {
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    // The query needs both a session and the order stored in yilianOrder; if
                    // either is missing, nothing is queried.
                    if (userInfo != null && activity.yilianOrder != null) {
                        // 支付成功后，发起查询,查询结果
                        String userId = userInfo.getUserId();
                        String token = userInfo.getToken();
                        String orderId = activity.yilianOrder.getAutoId();
                        String consumeTypeVal = "1";
                        // Parameter order: user id, token, the order's autoId, and consume type
                        // "1".
                        activity.new RepayQueryTask().execute(new String[]{
                                userId, token, orderId, consumeTypeVal});
                    }
                }
            } catch (JSONException e) {
                // A malformed response is printed and otherwise dropped.
                e.printStackTrace();
            }
        } else {
            new StringBuilder("接收到广播，但与注册的名称不一致[").append(action).append("]");
            Logger.error();
        }
    }
}
