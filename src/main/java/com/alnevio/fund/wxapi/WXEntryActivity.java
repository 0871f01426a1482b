package com.alnevio.fund.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alnevio.fund.activities.usersync.UserSyncTask;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.share.ShareHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权的回调页：未登录时是微信登录，把 code 交给登录页的事件 32；
 * 已登录时用 code 绑定当前用户的微信
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // 只认本应用刚发出的授权请求的回调：state 随请求生成，用一次即作废
        String state = ((SendAuth.Resp) resp).state;
        if (state == null || !state.equals(ShareHelper.pendingWeixinState)) {
            return;
        }
        ShareHelper.pendingWeixinState = null;
        String code = ((SendAuth.Resp) resp).code;
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null) {
            UserSession.getInstance().getEventDispatcher().dispatchEvent(32, null, code);
        } else {
            new UserSyncTask(this).execute(new String[] { userInfo.getUserId(), userInfo.getToken(), code });
        }
    }
}
