package com.alnevio.fund.activities.me;

import android.os.Bundle;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.uploadrenpin.WeiboLinkTask;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.util.UiHelper;

/**
 * Links the authorised Weibo account to the user; once linked the task state is loaded again.
 */
final class WeiboLoginListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

    final ImproveRPActivity activity;

    WeiboLoginListener(ImproveRPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Bundle values) {
        WeiboOauth2AccessToken accessToken = new WeiboOauth2AccessToken();
        accessToken.setWeiboTransaction(values.getString("_weibo_transaction"));
        accessToken.setToken(values.getString("access_token"));
        accessToken.setRefreshToken(values.getString("refresh_token"));
        accessToken.setExpiresIn(values.getString("expires_in"));
        accessToken.setWeiboAppPackage(values.getString("_weibo_appPackage"));
        accessToken.setNickname(values.getString("com.sina.weibo.intent.extra.NICK_NAME"));
        accessToken.setUsername(values.getString("userName"));
        accessToken.setUid(values.getString("uid"));
        accessToken.setUserIcon(values.getString("com.sina.weibo.intent.extra.USER_ICON"));
        // An invalid session is dropped: nothing is linked.
        if (accessToken.isSessionValid()) {
            final AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            WeiboLinkTask linkTask = new WeiboLinkTask(activity, accessToken);
            linkTask.setLinkListener(new WeiboLinkTask.OnLinkedListener() {
                @Override
                public void onLinked() {
                    new UserStatusTask(activity).executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
                }
            });
            linkTask.execute(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
        }
    }

    @Override
    public final void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
        UiHelper.showToast(activity, true, R.string.login_weibo_auth_fail);
    }

    @Override
    public final void onCancel() {
    }
}
