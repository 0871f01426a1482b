/*
 * Looks up the trade-password lock info for the two strings passed to execute and, on code "0",
 * stores it in UserSession with the context. Failures are dropped without any message.
 */
package com.alnevio.fund.api.task;

import android.content.Context;

import com.alnevio.fund.api.PayPasswordApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.authpwd.AuthPwdLockInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;

/**
 * 查询验证交易密码锁定信息
 */
public final class AuthPwdLockTask extends AsyncTask {

    private Context context;

    @Override
    protected final Object doInBackground(Object[] params) {
        // The params must really be a String[] with at least two entries, or the cast or index
        // throws.
        return PayPasswordApi.getAuthPwdLockInfo(((String[]) params)[0], ((String[]) params)[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((CmdResponse) result);

        CmdResponse response = (CmdResponse) result;
        if (response != null && "0".equals(response.getCode())) {
            // Success with null data still stores null into the session.
            AuthPwdLockInfo authPwdLockInfo = (AuthPwdLockInfo) response.getData();
            UserSession.getInstance().setAuthPwdLockInfo(context, authPwdLockInfo);
        }
    }

    public AuthPwdLockTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
