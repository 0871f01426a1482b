package com.alnevio.fund.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alnevio.fund.activities.usersync.UserSyncTask;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.global.UserSession;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权的回调页：登录（state 为 51zhandan_wx_login）时把 code 交给登录页的事件 32，
 * 否则用 code 绑定当前用户的微信
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String LOGIN_STATE = "51zhandan_wx_login";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppKeys.wxAppId, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        if (LOGIN_STATE.equals(auth.state)) {
            UserSession.getInstance().getEventDispatcher().dispatchEvent(32, null, auth.code);
        } else {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                new UserSyncTask(this).execute(new String[] { userInfo.getUserId(), userInfo.getToken(), auth.code });
            }
        }
    }
}
