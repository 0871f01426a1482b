package com.alnevio.fund.activities.rp;

import android.view.View;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.renpin.MicroblogBundle;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the Weibo friends tab (G000011, sent as the session's user) in the tab's order
 * mode. Page 1 replaces the rows, later pages are appended; an empty page ends the paging (state
 * 2), otherwise the footer offers the next page (state 0).
 */
final class MicroblogLoadTask extends AsyncTask {

    final RenpinFragment fragment;
    private final int page;

    MicroblogLoadTask(RenpinFragment fragment, int page) {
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
        data.put("order", String.valueOf(fragment.microblogMode));
        return CmdRequest.postCommand(ApiUrls.rpXUrl, "G000011", data, MicroblogBundle.class);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        fragment.microblogTask = null;
        CmdResponse response = (CmdResponse) result;
        MicroblogBundle bundle = response != null && "0".equals(response.getCode())
                ? (MicroblogBundle) response.getData() : null;
        fragment.microblogPage = page;
        fragment.microblogState = bundle == null || bundle.getFriends() == null || bundle.getFriends().isEmpty() ? 2 : 0;
        if (fragment.currentTab == 1) {
            fragment.setLoadingVisible(View.GONE);
            fragment.setFooterVisible(fragment.microblogState == 0 ? View.VISIBLE : View.GONE);
        }
        if (bundle == null) {
            UiHelper.showToast(fragment.getActivity(), false, response != null ? response.getMsg() : "获取微博好友失败");
            fragment.microblogAdapter.notifyDataSetChanged();
            return;
        }
        if (page == 1) {
            fragment.microblogAdapter.setFriends(bundle.getFriends());
        } else {
            fragment.microblogAdapter.addFriends(bundle.getFriends());
        }
        fragment.microblogAdapter.setSummary(bundle.getSummary());
    }
}
