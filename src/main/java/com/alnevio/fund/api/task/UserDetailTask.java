/*
 * Loads the user's detail info and saves it to UserDataCache. doInBackground returns null, so the
 * detailInfo field is the only link from the request to onPostExecute, which does the cache write.
 */
package com.alnevio.fund.api.task;

import android.content.Context;

import com.alnevio.fund.api.FriendDetailApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.firend.MyDetailInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.AsyncTask;

/**
 * 用户信息
 */
public final class UserDetailTask extends AsyncTask {

    private Context context;
    /**
     * Set only when the code is "0" and data is non-null; cleared after being written so a later
     * run cannot save stale data.
     */
    MyDetailInfo detailInfo;


    @Override
    protected final Object doInBackground(Object[] params) {
        String userId = ((String[]) params)[0];
        String token = ((String[]) params)[1];
        CmdResponse response = FriendDetailApi.getMyDetailInfo(userId, token);

        if (response != null && "0".equals(response.getCode())) {
            if (response.getData() != null) {
                detailInfo = (MyDetailInfo) response.getData();
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((CmdResponse) result);
        // With a null context, nothing is saved and detailInfo stays set.
        if (this.context != null) {
            UserDataCache userDataCache = new UserDataCache(context);
            if (detailInfo != null) {
                userDataCache.setMyDetail(detailInfo);
                // Cleared once written.
                detailInfo = null;
            }
        }
    }

    public UserDetailTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
