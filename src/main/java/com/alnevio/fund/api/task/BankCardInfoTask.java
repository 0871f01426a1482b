/*
 * Loads bank-card identity info for the user in UserSession, stores it back into the session on
 * success and shows a network-error toast otherwise. A callback set through setCallback hears
 * onStart before the request and onResult afterwards.
 */
package com.alnevio.fund.api.task;

import android.app.Dialog;
import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.BankApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

/**
 * 查询身份认证敏感信息
 */
public final class BankCardInfoTask extends AsyncTask {

    private Context context;
    private Dialog dialog;
    private ApiRequestTask.ResponseCallback callback;

    @Override
    protected final Object doInBackground(Object[] params) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // With no logged-in user, the request is still sent with empty id and token.
        String userId = "";
        String token = "";
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        return BankApi.getBankCardPersonInfo(userId, token);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((CmdResponse) result);
        UiHelper.dismissDialog(dialog);
        CmdResponse response = (CmdResponse) result;
        if (response != null && "0".equals(response.getCode())) {
            BankCardPersonInfo personInfo = (BankCardPersonInfo) response.getData();
            UserSession.getInstance().setBankCardPersonInfo(personInfo);
        } else {
            // Any failure, including a server error code, shows the generic network-error string
            // rather than the server message.
            UiHelper.showToast(context, true, R.string.rp_network_error);
        }
        // Called after the session update, so onResult can already read the new info; it also
        // receives null responses.
        if (callback != null) {
            callback.onResult(response);
        }
    }

    public BankCardInfoTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Must be called before execute, since onPreExecute checks it for onStart.
     */
    public final void setCallback(ApiRequestTask.ResponseCallback callback) {
        this.callback = callback;
    }
}
