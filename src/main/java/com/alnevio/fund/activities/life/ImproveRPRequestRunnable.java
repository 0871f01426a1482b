/*
 * Queries the user's status with the id and token given at construction, then refreshes status
 * through StatusUtils.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.util.StatusUtils;

/**
 * 调用用户状态查询接口的任务
 */
final class ImproveRPRequestRunnable implements Runnable {
    final String userId;
    final String token;
    final ImproveRPActivity activity;

    ImproveRPRequestRunnable(ImproveRPActivity activity, String userId, String token) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final void run() {
        // run() waits for this call to return before the refresh below.
        CmdResponse response = CreditApi.queryUserStatus(userId, token);
        if (response != null) {
            new StringBuilder("code = ").append(response.getCode());
        }
        // The refresh happens whatever the query returned, including null.
        StatusUtils.refresh();
    }
}
