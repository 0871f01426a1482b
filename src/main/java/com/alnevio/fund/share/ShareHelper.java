package com.alnevio.fund.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.UUID;

/**
 * 分享到微信、QQ、微博、短信和剪贴板。
 * 微信通过微信开放 SDK 发送网页消息；微博交给已安装的客户端的分享界面；QQ 通过 QQ 开放平台的 Tencent 接口。
 */
public final class ShareHelper {

    /** 微信授权后回到“我的”页 */
    public static final String bindMeUiTag = "bind_me";
    /** 微信授权后回到个人资料页 */
    public static final String bindPersonUiTag = "bind_person";

    /** 分享上报：对象 id、对象类型、分享场景和附带值（见 UploadUserUseCase） */
    public static String shareTitle;
    public static int shareType;
    public static int shareScene;
    public static String shareImageUrl;

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    /** 最近一次微信授权请求的 state；WXEntryActivity 只认它一次 */
    public static String pendingWeixinState;

    /**
     * 发起微信授权：微信带着 code 和这里的 state 回到 wxapi.WXEntryActivity
     */
    public static void sendWeixinAuth(Context context, String state, String uiTag) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppKeys.wxAppId, false);
        if (!api.isWXAppInstalled()) {
            UiHelper.showToast(context, false, "请先安装微信客户端");
            return;
        }
        api.registerApp(AppKeys.wxAppId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = pendingWeixinState = state + "_" + UUID.randomUUID();
        api.sendReq(req);
    }

    /**
     * 分享网页（链接、标题、描述和缩略图）到微信好友（timeline 为 true 时到朋友圈）
     */
    public static void shareWebpageToWeixin(Context context, String url, String title, String description,
            Bitmap thumb, boolean timeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppKeys.wxAppId, false);
        if (!api.isWXAppInstalled()) {
            UiHelper.showToast(context, false, "请先安装微信客户端");
            return;
        }
        api.registerApp(AppKeys.wxAppId);
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static void shareToWeibo(Context context, String text) {
        sendText(context, WEIBO_PACKAGE, null, text, "请先安装微博客户端");
    }

    public static void shareToQq(Activity activity, Tencent tencent, String title, String summary,
            String imageUrl, String url, IUiListener listener) {
        tencent.shareToQQ(activity, buildQqParams(title, summary, imageUrl, url), listener);
    }

    public static void shareToQzone(Activity activity, Tencent tencent, String title, String summary,
            String imageUrl, String url, IUiListener listener) {
        tencent.shareToQzone(activity, buildQqParams(title, summary, imageUrl, url), listener);
    }

    public static void copyToClipboard(Context context, String text) {
        AppUtils.copyToClipboard(context, text);
        UiHelper.showToast(context, false, "已复制到剪贴板");
    }

    /**
     * 打开短信编辑界面，收件人为 to（可为空）
     */
    public static void sendSms(Context context, String body, String to) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (to == null ? "" : to)));
        intent.putExtra("sms_body", body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            UiHelper.showToast(context, false, "无法发送短信");
        }
    }

    private static Bundle buildQqParams(String title, String summary, String imageUrl, String url) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("imageUrl", imageUrl);
        params.putString("targetUrl", url);
        return params;
    }

    private static void sendText(Context context, String pkg, String activity, String text, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (activity != null) {
            intent.setComponent(new ComponentName(pkg, activity));
        } else {
            intent.setPackage(pkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            UiHelper.showToast(context, false, notInstalled);
        }
    }
}
