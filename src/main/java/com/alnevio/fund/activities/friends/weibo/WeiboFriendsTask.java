package com.alnevio.fund.activities.friends.weibo;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.renpin.MicroblogBundle;
import com.alnevio.fund.data.model.friend.WeiboFriendItem;
import com.alnevio.fund.global.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the Weibo friends for the given page from the server (G000011, order = tab), else for page 1
 * from the local store (params: user id, token); page 1 replaces the rows, later pages add to them.
 */
final class WeiboFriendsTask extends AsyncTask {

    final WeiboDescOrderFragment fragment;
    private final int page;

    WeiboFriendsTask(WeiboDescOrderFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    final void executeTask(String[] params) {
        execute(params);
    }

    final void cancelTask() {
        cancel();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("page", String.valueOf(page));
        data.put("order", String.valueOf(fragment.tabType));
        CmdResponse response = CmdRequest.postCommand(ApiUrls.rpXUrl, "G000011", data, MicroblogBundle.class);
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            return ((MicroblogBundle) response.getData()).getFriends();
        }
        return page == 1 ? new LocalDataStore(fragment.context).getCachedWeiboFriends() : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        fragment.refreshing = false;
        fragment.taskHandle = null;
        fragment.listView.onRefreshComplete();
        if (page == 1) {
            fragment.adapter.setData((List<WeiboFriendItem>) result);
        } else if (result != null) {
            fragment.adapter.appendData((List<WeiboFriendItem>) result);
        }
        WeiboDescOrderFragment.markLoaded(fragment);
    }
}
