package com.alnevio.fund.activities.rp;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.friend.FriendList;
import com.alnevio.fund.global.AsyncTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the friends who carry the activity's tag (G000008, sent as the session's user).
 * Page 1 replaces the list, later pages are appended. Pulling up for more stays on while a page
 * brings friends.
 */
final class TagFriendsLoadTask extends AsyncTask {

    final TagFriendListActivity activity;
    private final int page;

    TagFriendsLoadTask(TagFriendListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    final void executeTask(String[] params) {
        execute(params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("tag_id", activity.tagInfo.getId());
        data.put("page", String.valueOf(page));
        return CmdRequest.postCommand(ApiUrls.rpXUrl, "G000008", data, FriendList.class);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        CmdResponse response = (CmdResponse) result;
        activity.listView.onRefreshComplete();
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            FriendList list = (FriendList) response.getData();
            activity.currentPage = page;
            if (page == 1) {
                activity.tagFriendAdapter.setData(list.getItems());
            } else {
                activity.tagFriendAdapter.appendData(list.getItems());
            }
            activity.listView.setMode(list.getItems().isEmpty()
                    ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            CallbackTask.showResultError(activity, response);
        }
    }
}
