package com.alnevio.fund.activities.uploadrenpin;

import android.app.Activity;
import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.api.WeiboApi;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

/**
 * Sends a Weibo token to the server, then fetches and stores the user's link info.
 */
public final class WeiboLinkTask extends AsyncTask
{
    private Dialog progressDialog;
    private CmdResponse linkResponse;
    private OnLinkedListener linkListener;
    private Activity activity;
    private WeiboOauth2AccessToken token;

    public WeiboLinkTask(Activity paramActivity, WeiboOauth2AccessToken paramWeiboOauth2AccessToken)
    {
        this.activity = paramActivity;
        this.token = paramWeiboOauth2AccessToken;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        // params must be a String array holding user id and token, in that order.
        String[] arrayOfString = (String[])params;
        String str1 = arrayOfString[0];
        String str2 = arrayOfString[1];
        CmdResponse localCmdResponse = WeiboApi.submitWeiboToken(str1, str2, this.token);
        // Code "0" means success; only then are link info fetched and the Weibo bind call made.
        if ((localCmdResponse != null) && ("0".equals(localCmdResponse.getCode())))
        {
            this.linkResponse = WeiboApi.getUserLinkInfo(str1, str2);
            UserApi.bindSinaWeibo(str1, str2, this.token.getToken());
        }
        // The submit response decides the outcome in onPostExecute; linkResponse is read
        // separately.
        return localCmdResponse;
    }

    @Override
    protected final void onPostExecute(Object params)
    {
        CmdResponse localCmdResponse = (CmdResponse)params;
        super.onPostExecute(localCmdResponse);
        // The dialog is dismissed before any toast, whatever the outcome.
        UiHelper.dismissDialog(this.progressDialog);
        // A null response means the request failed, so a network error is shown.
        if (localCmdResponse == null)
        {
            UiHelper.showToast(this.activity, true, R.string.rp_network_error);
        }
        else if ("0".equals(localCmdResponse.getCode()))
        {
            // Success also needs link info with code "0" and data; otherwise a link-info failure
            // toast is shown.
            if ((this.linkResponse != null) && ("0".equals(this.linkResponse.getCode())) && (this.linkResponse.getData() != null))
            {
                UiHelper.showToast(this.activity, true, R.string.renpin_link_weibo_success);
                UserSession localUserSession = UserSession.getInstance();
                UserLinkInfo localUserLinkInfo = (UserLinkInfo)this.linkResponse.getData();
                // The link info is saved both to storage and to the session.
                UserInfoStore.saveUserLinkInfo(this.activity, localUserLinkInfo.toString());
                localUserSession.setUserLinkInfo(localUserLinkInfo);
                if (this.linkListener != null)
                    this.linkListener.onLinked();
            }
            else
            {
                UiHelper.showToast(this.activity, true, "获取用户关联信息失败");
            }
        }
        else
        {
            // Any non-"0" code shows the server's message.
            UiHelper.showToast(this.activity, true, localCmdResponse.getMsg());
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        this.progressDialog = UiHelper.showProgressDialog(this.activity, true, 0, 0);
    }

    public final void setLinkListener(OnLinkedListener paramOnLinkedListener)
    {
        this.linkListener = paramOnLinkedListener;
    }

    public interface OnLinkedListener
    {
        void onLinked();
    }
}
