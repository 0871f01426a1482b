/*
 * Reads an optional reward amount and two IDs from a JSON string and passes them, with the
 * bridge's activity, to RechargeLauncher.startRecharge. A missing or null key falls back to 0.0 or
 * an empty string, and malformed JSON is logged and handled the same way.
 */
package com.torrizo.banka.rp.view;

import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.u51.android.rpb.activity.RechargeLauncher;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityRewardRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * JSON的值
     */
    final String json;

    ActivityRewardRunnable(BankaJsBridge host, String json) {
        this.host = host;
        this.json = json;
    }

    @Override
    public final void run() {
        String ActivityID = "";
        String RecordID = "";
        double rewardMoney = 0.00;
        // If money is present but not numeric, getDouble throws, so both IDs stay empty even when
        // the JSON holds them.
        if (!StringUtils.isEmpty(this.json)) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(this.json);
                if (!jsonObject.isNull("money")) {
                    rewardMoney = jsonObject.getDouble("money");
                }
                if (!jsonObject.isNull("ActivityID")) {
                    ActivityID = jsonObject.getString("ActivityID");
                }
                if (!jsonObject.isNull("RecordID")) {
                    RecordID = jsonObject.getString("RecordID");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        if (null == host.activity) {
            return;
        }

        // String.valueOf renders the double as text, so 12.5 becomes "12.5" and the default 0.0
        // becomes "0.0".
        String moneyStr = String.valueOf(rewardMoney);
        RechargeLauncher.startRecharge(host.activity, moneyStr, ActivityID, RecordID, 1);
    }
}
