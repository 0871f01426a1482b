package com.alnevio.fund.activities.rp;

import android.view.View;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.renpin.ContactsBundle;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the contacts friends tab (G000010, sent as the session's user) in the tab's order
 * mode. Page 1 replaces the rows, later pages are appended; an empty page ends the paging (state
 * 2), otherwise the footer offers the next page (state 0).
 */
final class FriendsLoadTask extends AsyncTask {

    final RenpinFragment fragment;
    private final int page;

    FriendsLoadTask(RenpinFragment fragment, int page) {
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
        data.put("order", String.valueOf(fragment.contactsMode));
        return CmdRequest.postCommand(ApiUrls.rpXUrl, "G000010", data, ContactsBundle.class);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        fragment.friendsTask = null;
        CmdResponse response = (CmdResponse) result;
        ContactsBundle bundle = response != null && "0".equals(response.getCode())
                ? (ContactsBundle) response.getData() : null;
        fragment.friendsPage = page;
        fragment.friendsState = bundle == null || bundle.getFriends() == null || bundle.getFriends().isEmpty() ? 2 : 0;
        if (fragment.currentTab == 0) {
            fragment.setLoadingVisible(View.GONE);
            fragment.setFooterVisible(fragment.friendsState == 0 ? View.VISIBLE : View.GONE);
        }
        if (bundle == null) {
            UiHelper.showToast(fragment.getActivity(), false, response != null ? response.getMsg() : "获取好友失败");
            fragment.friendAdapter.notifyDataSetChanged();
            return;
        }
        if (page == 1) {
            fragment.friendAdapter.setFriends(bundle.getFriends());
        } else {
            fragment.friendAdapter.addFriends(bundle.getFriends());
        }
        fragment.friendAdapter.setSummary(bundle.getSummary());
    }
}
