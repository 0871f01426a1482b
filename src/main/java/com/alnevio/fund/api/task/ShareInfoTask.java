/*
 * Fetches share info for the given id and token and writes it into UserDataCache, all within
 * doInBackground. The task returns null, so onPostExecute has nothing to handle.
 */
package com.alnevio.fund.api.task;

import android.content.Context;

import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.ShareInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.AsyncTask;

/**
 * 获取分享信息
 */
public final class ShareInfoTask extends AsyncTask {

    private Context context;

    @Override
    protected final Object doInBackground(Object[] params) {
        String userId = ((String[]) params)[0];
        String token = ((String[]) params)[1];
        UserDataCache userDataCache = new UserDataCache(context);
        CmdResponse response = InvestApi.getShareInfo(userId, token);
        // Only code "0" writes; failures leave the cache untouched, and null data on success is
        // stored as is.
        if (response != null && "0".equals(response.getCode())) {
            ShareInfo shareInfo = (ShareInfo) response.getData();
            userDataCache.setShareInfo(shareInfo);
        }
        // The response is not passed on, so callers cannot see it.
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((CmdResponse) result);

    }

    public ShareInfoTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
