package com.alnevio.fund.activities.rp;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.friend.FriendDetail;
import com.alnevio.fund.global.AsyncTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a friend's detail (G000007). The request goes as the session's user; after
 * the user id and token the params carry the friend's key: mobile and
 * mobile id for type 0, Weibo uid for type 1, target user id for type 2. A failure offers a retry.
 */
final class FriendDetailTask extends AsyncTask {

    final FriendDetailActivity activity;
    private final int friendType;

    FriendDetailTask(FriendDetailActivity activity, int friendType) {
        this.activity = activity;
        this.friendType = friendType;
    }

    final void startTask(String[] params) {
        execute(params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        Map<String, String> data = new HashMap<String, String>();
        data.put("type", String.valueOf(friendType));
        if (friendType == 0) {
            data.put("mobile", args[2]);
            data.put("mobile_id", args[3]);
        } else if (friendType == 1) {
            data.put("weibo_uid", args[2]);
        } else {
            data.put("target_user_id", args[2]);
        }
        return CmdRequest.postCommand(ApiUrls.rpXUrl, "G000007", data, FriendDetail.class);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        CmdResponse response = (CmdResponse) result;
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            activity.showFriendDetail((FriendDetail) response.getData());
        } else {
            activity.showRetryDialog(response != null && response.getMsg() != null ? response.getMsg() : "获取好友详情失败");
        }
    }
}
