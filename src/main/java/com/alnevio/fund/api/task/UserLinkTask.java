/*
 * Fetches the user's account link info and saves it both to UserInfoStore, as its toString text,
 * and to UserSession. The response travels through a field because doInBackground returns null. A
 * listener set with setListener adds a progress dialog, a proceed call on success and a toast on
 * failure; without one the task runs silently.
 */
package com.alnevio.fund.api.task;

import android.app.Dialog;
import android.content.Context;

import com.alnevio.fund.api.WeiboApi;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

/**
 * 用户的绑定信息
 */
public final class UserLinkTask extends AsyncTask {
    /**
     * Written in doInBackground, read in onPostExecute.
     */
    private CmdResponse response;
    private InvestPreTask.ProceedListener listener;
    private Context context;
    private Dialog dialog;

    @Override
    protected final Object doInBackground(Object[] params) {
        String userId = ((String[]) params)[0];
        String token = ((String[]) params)[1];
        response = WeiboApi.getUserLinkInfo(userId, token);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((BaseHttpResponse) result);
        UiHelper.dismissDialog(dialog);
        // Success needs code "0" and non-null data.
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            UserLinkInfo userLinkInfo = (UserLinkInfo) response.getData();
            UserSession userSession = UserSession.getInstance();
            // A null context skips both saves, yet the listener below still proceeds.
            if (context != null) {
                UserInfoStore.saveUserLinkInfo(context, userLinkInfo.toString());
                userSession.setUserLinkInfo(userLinkInfo);
            }
            if (listener != null) {
                listener.onProceed();
            }
        } else if (listener != null) {
            UiHelper.showToast(context, false, "网络异常,请稍后");
        }
    }

    public UserLinkTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            // The dialog exists only with a listener, so dialog stays null otherwise.
            dialog = UiHelper.showProgressDialog(context, null, "正在获取数据");
        }
    }

    /**
     * Returns this for chaining; must be called before execute because onPreExecute checks it.
     */
    public final UserLinkTask setListener(InvestPreTask.ProceedListener listener) {
        this.listener = listener;
        return this;
    }

}
