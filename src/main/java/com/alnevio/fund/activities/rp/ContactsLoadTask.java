package com.alnevio.fund.activities.rp;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.renpin.UserProfile;
import com.alnevio.fund.global.AsyncTask;

import java.util.HashMap;

/**
 * Loads the user's own RP profile for the header (G000009, sent as the session's user): avatar, name,
 * header image, top tags, friend count and update time. The fragment's task slot is freed when it
 * ends.
 */
final class ContactsLoadTask extends AsyncTask {

    final RenpinFragment fragment;

    ContactsLoadTask(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    final void executeTask(String[] params) {
        execute(params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return CmdRequest.postCommand(ApiUrls.rpXUrl, "G000009", new HashMap<String, String>(), UserProfile.class);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        RenpinFragment.clearContactsTask(fragment);
        CmdResponse response = (CmdResponse) result;
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            fragment.profile = (UserProfile) response.getData();
            fragment.bindProfile();
        }
    }
}
