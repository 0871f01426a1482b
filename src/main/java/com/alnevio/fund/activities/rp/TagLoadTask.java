package com.alnevio.fund.activities.rp;

import android.view.View;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.friend.FriendList;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the friends' tag feed (G000014, sent as the session's user). Page 1 replaces the
 * rows, later pages are appended; an empty page ends the paging (state 2), otherwise the footer
 * offers the next page (state 0).
 */
final class TagLoadTask extends AsyncTask {

    final RenpinFragment fragment;
    private final int page;

    TagLoadTask(RenpinFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    final void executeTask(String[] params) {
        execute(params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("page", String.valueOf(page));
        return CmdRequest.postCommand(ApiUrls.rpXUrl, "G000014", data, FriendList.class);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        fragment.tagTask = null;
        CmdResponse response = (CmdResponse) result;
        FriendList list = response != null && "0".equals(response.getCode())
                ? (FriendList) response.getData() : null;
        fragment.tagPage = page;
        fragment.tagState = list == null || list.getItems().isEmpty() ? 2 : 0;
        if (fragment.currentTab == 2) {
            fragment.setLoadingVisible(View.GONE);
            fragment.setFooterVisible(fragment.tagState == 0 ? View.VISIBLE : View.GONE);
        }
        if (list == null) {
            UiHelper.showToast(fragment.getActivity(), false, response != null ? response.getMsg() : "获取好友动态失败");
            fragment.tagAdapter.notifyDataSetChanged();
            return;
        }
        if (page == 1) {
            fragment.friendList = list;
            fragment.tagAdapter.setItems(list.getItems());
        } else {
            fragment.tagAdapter.addItems(list.getItems());
        }
    }
}
