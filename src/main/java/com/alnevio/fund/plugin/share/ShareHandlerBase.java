/*
 * Base for the bridge share plugins. handleCall fills the title, content, URL, image and recipient
 * from built-in defaults, then from the cached ShareInfo, then from the call's JSON data, and
 * switches on shareType to pick a channel: a WeChat icon loader thread, Weibo, QQ, Qzone,
 * clipboard, SMS or the share dialog. Subclasses set shareType before calling super, and the icon
 * loader threads read these fields later. Each instance registers with EventBus when built and
 * unregisters in release.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;
import android.content.Intent;

import com.alnevio.fund.jsbridge.PluginHandlerBase;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.ShareInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.share.ShareDialog;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享插件的基类
 */
public abstract class ShareHandlerBase extends PluginHandlerBase {

    /**
     * These are the defaults when neither the cache nor the JSON gives a value. Each step only
     * overwrites, so on a reused instance an earlier call's values carry over.
     */
    protected String shareTitle = "我每天可以有年化7.1%的收益率！还可以随存随取！快来看看如何做到的！";
    protected String shareContent = "【示例】理财app中的战斗机";
    protected String shareUrl = "https://www.fundapp.example/app/h5/wechat/download/index.htm";
    protected String shareImageUrl;
    protected String shareTo = "";
    /**
     * -2 matches no case in the handleCall switch, so a call that never sets the type shares
     * nothing.
     */
    protected int shareType = -2;

    /**
     * Set for QQ, Qzone and dialog shares; onActivityResult forwards one result to it and then
     * clears it.
     */
    private ShareCallbackListener shareListener;


    public ShareHandlerBase() {
        EventBus.getDefault().register(this);
    }

    @Override
    public final void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleCall(Context context, String action, String callbackId, String data) {
        super.handleCall(context, action, callbackId, data);
        ShareInfo shareInfo = new UserDataCache(context).getShareInfo();
        UserInfo userInfo = UserSession.getInstance().getUserInfo();

        // With no logged-in user, the cached info and the JSON data are ignored, and the switch
        // runs with the defaults and the subclass's type.
        if(userInfo != null){
            ShareHelper.shareScene = 5;
            ShareHelper.shareType = 3;
            ShareHelper.shareTitle = userInfo.getUserId();
            if(shareInfo != null){
                if (!StringUtils.isEmpty(shareInfo.getTitle())){
                    shareTitle = shareInfo.getTitle();
                }
                if (!StringUtils.isEmpty(shareInfo.getContent())){
                    shareContent = shareInfo.getContent();
                }
                if (!StringUtils.isEmpty(shareInfo.getUrl())){
                    shareUrl = shareInfo.getUrl();
                }
            }
            // JSON keys override the cached info; a key that is missing or JSON null leaves the
            // current value.
            if(!StringUtils.isEmpty(data)){
                try {
                    JSONObject param = NBSJSONObjectInstrumentation.init(data);
                    if (!param.isNull("title")){
                        shareTitle = param.getString("title");
                    }
                    if (!param.isNull("desc")){
                        shareContent = param.getString("desc");
                    }
                    if (!param.isNull("url")){
                        shareUrl = param.getString("url");
                    }
                    // "link" is read only when the URL is still empty at this point, e.g. when
                    // "url" was sent as an empty string.
                    if(StringUtils.isEmpty(shareUrl) && !param.isNull("link")){
                        shareUrl = param.getString("link");
                    }
                    if (!param.isNull("iconLink")){
                        shareImageUrl = param.getString("iconLink");
                    }
                    // Likewise "imgUrl" is used only if no non-empty "iconLink" was read;
                    // shareImageUrl starts as null.
                    if(StringUtils.isEmpty(shareImageUrl) && !param.isNull("imgUrl")){
                        shareImageUrl = param.getString("imgUrl");
                    }
                    if (!param.isNull("type")){
                        shareType = param.getInt("type");
                    }
                    if (!param.isNull("to")){
                        shareTo = param.getString("to");
                    }
                }catch (JSONException e){
                    // If a value fails to parse, parsing stops at that key; fields already
                    // assigned keep their new values and the share still goes ahead.
                    e.printStackTrace();
                }
            }
        }
        switch (shareType){
            case 0:
                // WeChat shares load the icon on a background thread, which then posts the share
                // to the UI thread; cases 0 and 1 differ only in the flag passed to
                // shareWebpageToWeixin.
                new ShareIconLoadThread(this, context).start();
                break;
            case 1:
                new ShareIconLoadThreadFlagged(this, context).start();
                break;
            case 2:
                ShareHelper.shareToWeibo(context, shareTitle +" "+shareContent+" "+ shareUrl);
                break;
            case 3:
                Tencent qqAdpter = Tencent.createInstance(AppKeys.qqAppId, context);
                new StringBuilder("title:").append(shareTitle).append("desc:").append(shareContent).append("imgurl:").append(shareImageUrl)
                        .append("url:").append(shareUrl);
                Logger.verbose();
                shareListener = new ShareCallbackListener(context);
                // Here and in the dialog case the context must be a BaseActivity, or the cast
                // throws ClassCastException.
                ShareHelper.shareToQq((BaseActivity) context, qqAdpter, shareTitle, shareContent, shareImageUrl, shareUrl, shareListener);
                break;
            case 4:
                Tencent qzoneAdpter = Tencent.createInstance(AppKeys.qqAppId, context);
                new StringBuilder("title:").append(shareTitle).append("desc:").append(shareContent).append("imgurl:").append(shareImageUrl)
                        .append("url:").append(shareUrl);
                Logger.verbose();
                shareListener = new ShareCallbackListener(context);
                ShareHelper.shareToQzone((BaseActivity) context, qzoneAdpter, shareTitle, shareContent, shareImageUrl, shareUrl, shareListener);
                break;
            case 5:
                // Only the URL is copied; case 6 joins the title, content and URL with spaces as
                // the SMS body.
                ShareHelper.copyToClipboard(context, shareUrl);
                break;
            case 6:
                ShareHelper.sendSms(context, shareTitle +" "+shareContent+" "+ shareUrl, shareTo);
                break;
            case -1:
                Tencent adapter = Tencent.createInstance(AppKeys.qqAppId, context);
                shareListener = new ShareCallbackListener(context);
                ShareDialog shareDialog = new ShareDialog((BaseActivity) context);
                shareDialog.setTencent(adapter);
                shareDialog.setTitle(shareTitle);
                shareDialog.setContent(shareContent);
                shareDialog.setUrl(shareUrl);
                shareDialog.setListener(shareListener);
                shareDialog.setImageUrl(shareImageUrl);
                shareDialog.show();
                break;
        }

    }

    /**
     * EventBus calls this on the main thread when a ShareToAllHandler object is posted; every
     * registered handler then responds with code 0.
     */
    public void onEventMainThread(ShareToAllHandler event) {
        respond(0, "");
    }

    @Override
    public final void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        // The JS callback gets code 0 for any activity result, before the SDK reports the real
        // outcome through the listener.
        respond(0, "");
        if (shareListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
            // Cleared so that a later, unrelated activity result is not routed to this share's
            // listener.
            shareListener = null;
        }
    }
}
