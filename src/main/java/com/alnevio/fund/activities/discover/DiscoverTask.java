package com.alnevio.fund.activities.discover;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.friend.FriendList;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the friend list for the given page from the server (G000014, the list the RP screen's feed
 * caches), else from the local store (params: user id, token), and shows it with its update time.
 */
final class DiscoverTask extends AsyncTask {

    final DiscoverFragment fragment;
    private final int page;

    DiscoverTask(DiscoverFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    final void runTask(String[] params) {
        execute(params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("page", String.valueOf(page));
        CmdResponse response = CmdRequest.postCommand(ApiUrls.rpXUrl, "G000014", data, FriendList.class);
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            return response.getData();
        }
        return new LocalDataStore(fragment.context).loadFriendList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        fragment.dataTask = null;
        fragment.pullToRefreshList.onRefreshComplete();
        if (result != null) {
            fragment.userInfo = (FriendList) result;
            fragment.pullToRefreshList.getLoadingLayoutProxy(true, false)
                    .setLastUpdatedLabel(StringUtils.nullToEmpty(fragment.userInfo.getUpdateTime()));
            if (page == 1) {
                fragment.adapter.setData(fragment.userInfo.getFriends());
            } else {
                fragment.adapter.appendData(fragment.userInfo.getFriends());
            }
        }
    }
}
