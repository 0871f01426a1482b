package com.alnevio.fund.activities.friends.contact;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.renpin.ContactsBundle;
import com.alnevio.fund.data.model.friend.FriendRankItem;
import com.alnevio.fund.global.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reloads the contact friends of the fragment's tab from the server (G000010, order = tab), else
 * from the local store: tab 1 the first-order contacts, any other tab the second-order ones.
 */
final class ContactLoadTask extends AsyncTask {

    final ContactDescOrderFragment fragment;
    private final int tabType;

    ContactLoadTask(ContactDescOrderFragment fragment) {
        this.fragment = fragment;
        this.tabType = fragment.tabType;
    }

    final void cancelTask() {
        cancel();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("page", "1");
        data.put("order", String.valueOf(tabType));
        CmdResponse response = CmdRequest.postCommand(ApiUrls.rpXUrl, "G000010", data, ContactsBundle.class);
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            return ((ContactsBundle) response.getData()).getFriends();
        }
        LocalDataStore localStore = new LocalDataStore(fragment.context);
        return tabType == 1 ? localStore.getContactsForFirstOrder() : localStore.getContactsForSecondOrder();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        fragment.refreshing = false;
        fragment.taskHandle = null;
        fragment.listView.onRefreshComplete();
        // A tab switched while loading keeps the rows of the new tab.
        if (tabType == fragment.tabType) {
            fragment.adapter.setData((List<FriendRankItem>) result);
            ContactDescOrderFragment.markLoaded(fragment);
        }
    }
}
