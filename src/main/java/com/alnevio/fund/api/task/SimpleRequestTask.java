/*
 * Calls UserApi.getAdvert with the first four strings passed to execute; the response goes to the
 * base onPostExecute with no handling here.
 */
package com.alnevio.fund.api.task;

import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;

/**
 * 简单的api请求
 */
public final class SimpleRequestTask extends AsyncTask {
    @Override
    protected final Object doInBackground(Object[] params) {
        // Needs a String[] of at least four entries, or the cast or index throws.
        return UserApi.getAdvert(((String[]) params)[0], ((String[]) params)[1], ((String[]) params)[2], ((String[]) params)[3]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((CmdResponse) result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
