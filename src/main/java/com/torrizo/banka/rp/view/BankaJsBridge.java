package com.torrizo.banka.rp.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alnevio.fund.activities.bank.pre.IdentityAuthActivity;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.jsbridge.JsMethodDispatcher;
import com.alnevio.fund.jsbridge.handlers.LivenessDetectHandler;
import com.alnevio.fund.jsbridge.handlers.ScanBankCardHandler;
import com.alnevio.fund.jsbridge.handlers.ScanQrCodeHandler;
import com.alnevio.fund.jsbridge.handlers.UnionPayCodeHandler;
import com.alnevio.fund.manager.LocationManager;
import com.alnevio.fund.manager.uploadcalllogs.mode.CallLogResponse;
import com.alnevio.fund.plugin.share.ShareToAllHandler;
import com.alnevio.fund.plugin.share.ShareToMessageHandler;
import com.alnevio.fund.plugin.share.ShareToQQChatHandler;
import com.alnevio.fund.plugin.share.ShareToQQZoneHandler;
import com.alnevio.fund.plugin.share.ShareToWechatSessionHandler;
import com.alnevio.fund.plugin.share.ShareToWechatTimelineHandler;
import com.alnevio.fund.plugin.share.ShareToWeiboHandler;
import com.alnevio.fund.plugin.share.ShareWithTypeHandler;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.torrizo.banka.rp.activities.BankaActivity;
import com.torrizo.banka.rp.model.BankSiteInfo;
import com.torrizo.banka.rp.model.BankaPrefs;
import com.torrizo.banka.rp.utils.ResponseBuilder;
import com.u51.android.rpb.identity.IdentityAuthPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页与客户端之间的桥，以 "comjs" 注入网页。
 * 网页调用 comjs.exec(action, callbackId, args)（args 为 JSON 字符串），
 * 结果通过 PGCallback(callbackId, data) 回传网页；
 * 不在下面列出的 action 交给插件（扫码、扫卡、活体检测、银联 code、分享）。
 */
public class BankaJsBridge implements JsMethodDispatcher.JsMethodHandler {

    /**
     * 收到网页的 HTML 源码
     */
    public interface HtmlSourceListener {
        void onHtmlSource(String html);
    }

    /**
     * 网页回传的认证（RenZheng）结果
     */
    public interface OnRenZhenListener {
        void onResult(String data);
    }

    /**
     * 网银导入完成
     */
    public interface OnImportBankCompleteListener {
        void onImportBankComplete();
    }

    /**
     * 微博登录的回调地址
     */
    private static final String WEIBO_REDIRECT_URL = "http://www.fund-app.example/service/user/sinalogin.ashx";

    BankaActivity activity;
    WebView webView;
    final Handler handler = new Handler(Looper.getMainLooper());
    private JsMethodDispatcher dispatcher;

    String weiboScope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    private SsoHandler ssoHandler;
    private CardDialogCallback taobaoHelper;
    private JsLocationCallback locationCallback;

    HtmlSourceListener htmlSourceListener;
    OnRenZhenListener renZhenListener;
    OnImportBankCompleteListener importBankCompleteListener;

    String taobaoLoginCallbackId = "";
    String selectContactCallbackId = "";
    String sfVerifyCallbackId = "";
    String shareCallbackId = "";
    String xinshouPayCallbackId = "";
    String weiboLoginCallbackId = "";
    String locationCallbackId = "";
    String selectPhotoCallbackId = "";

    public BankaJsBridge(BankaActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;

        dispatcher = new JsMethodDispatcher(activity);
        dispatcher.setCallback(this);
        dispatcher.registerHandler(new ScanQrCodeHandler());
        dispatcher.registerHandler(new ScanBankCardHandler());
        dispatcher.registerHandler(new LivenessDetectHandler());
        dispatcher.registerHandler(new UnionPayCodeHandler());
        dispatcher.registerHandler(new ShareToWechatSessionHandler());
        dispatcher.registerHandler(new ShareToWechatTimelineHandler());
        dispatcher.registerHandler(new ShareToQQChatHandler());
        dispatcher.registerHandler(new ShareToQQZoneHandler());
        dispatcher.registerHandler(new ShareToWeiboHandler());
        dispatcher.registerHandler(new ShareToMessageHandler());
        dispatcher.registerHandler(new ShareToAllHandler());
        dispatcher.registerHandler(new ShareWithTypeHandler());
    }

    /**
     * 网页调用客户端的入口
     *
     * @param action     动作名
     * @param callbackId 回调ID，可为空
     * @param args       JSON 参数，可为空
     */
    @JavascriptInterface
    public void exec(final String action, final String callbackId, final String args) {
        // 网页的调用来自 JS 线程，转到主线程处理
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    exec(action, callbackId, args);
                }
            });
            return;
        }
        new StringBuilder("exec: ").append(action).append(", ").append(callbackId).append(", ").append(args);
        Logger.debug();
        if (activity == null || StringUtils.isEmpty(action)) {
            return;
        }
        String cb = callbackId == null ? "" : callbackId;
        String json = StringUtils.isEmpty(args) ? "{}" : args;

        if ("pgExist".equals(action)) {
            // 页面已加载 PG
        } else if ("openUrl".equals(action)) {
            handler.post(new OpenUrlRunnable(this, json));
        } else if ("openUri".equals(action)) {
            handler.post(new OpenUriRunnable(this, getString(json, "url")));
        } else if ("openWebPage".equals(action)) {
            handler.post(new OpenWebPageRunnable(this, json, cb));
        } else if ("share".equals(action)) {
            shareCallbackId = cb;
            // 下载分享图标，不在主线程
            new Thread(new LoadShareInfoRunnable(this, json)).start();
        } else if ("shareUrl".equals(action)) {
            handler.post(new ShareUrlRunnable(this, json));
        } else if ("bindWeixin".equals(action)) {
            handler.post(new WechatShareRunnable(this));
        } else if ("weiboLogin".equals(action)) {
            weiboLoginCallbackId = cb;
            handler.post(new WeiboLoginRunnable(this, getString(json, "name"), getString(json, "password")));
        } else if ("postResult".equals(action)) {
            handler.post(new RealNameCheckRunnable(this, json));
        } else if ("activityReward".equals(action)) {
            xinshouPayCallbackId = cb;
            handler.post(new ActivityRewardRunnable(this, json));
        } else if ("addBankCard".equals(action)) {
            handler.post(new RpbLaunchRunnable(this));
        } else if ("rpbAuth".equals(action)) {
            IdentityAuthPresenter presenter = new IdentityAuthPresenter(activity);
            presenter.setListener(new RpbDialog(this, activity));
            presenter.startAuthCheck();
        } else if ("bindTaobao".equals(action)) {
            taobaoLoginCallbackId = cb;
            taobaoHelper = new CardDialogCallback(this, activity);
            taobaoHelper.bindTaobao();
        } else if ("sfVerify".equals(action)) {
            sfVerifyCallbackId = cb;
            activity.startActivity(new Intent(activity, IdentityAuthActivity.class));
        } else if ("toast".equals(action)) {
            handler.post(new ToastRunnable(this, getString(json, "msg")));
        } else if ("alert".equals(action)) {
            handler.post(new ShowMessageRunnable(this, getString(json, "msg")));
        } else if ("confirm".equals(action)) {
            showConfirm(json, cb, true);
        } else if ("dialog".equals(action)) {
            showConfirm(json, cb, false);
        } else if ("importBankComplete".equals(action)) {
            new AlertDialog.Builder(activity).setMessage(getString(json, "msg"))
                    .setPositiveButton("确定", new ImportBankClickListener(this, cb))
                    .setCancelable(false).create().show();
        } else if ("getKeyValue".equals(action)) {
            handler.post(new GetKeyValueRunnable(this, json, cb));
        } else if ("setKeyValue".equals(action)) {
            BankaPrefs.saveBankaValue(activity, getString(json, "key"), getString(json, "value"));
        } else if ("selectPhoto".equals(action)) {
            selectPhotoCallbackId = cb;
            handler.post(new CallbackArgsRunnable(this, getInt(json, "width"), getInt(json, "height"), getInt(json, "quality")));
        } else if ("selectPhone".equals(action)) {
            selectContactCallbackId = cb;
            showPhoneSelect(json);
        } else if ("getLocation".equals(action)) {
            locationCallbackId = cb;
            locationCallback = new JsLocationCallback(this);
            LocationManager.getInstance(activity).requestLocationWithCache(locationCallback);
        } else if ("showLoading".equals(action)) {
            handler.post(new HostActionRunnable(this));
        } else if ("hideLoading".equals(action)) {
            handler.post(new HostRefreshRunnable(this));
        } else if ("refresh".equals(action)) {
            handler.post(new RefreshRunnable(this));
        } else if ("reload".equals(action)) {
            handler.post(new ReloadPageRunnable(this));
        } else if ("close".equals(action)) {
            handler.post(new CloseRunnable(this));
        } else if ("exitApp".equals(action)) {
            handler.post(new ExitAppRunnable(this));
        } else {
            dispatcher.callJs(action, cb, args);
        }
    }

    /**
     * 网页把自己的 HTML 源码交给客户端
     */
    @JavascriptInterface
    public void loadHtmlContent(String html) {
        if (htmlSourceListener != null) {
            htmlSourceListener.onHtmlSource(html);
        }
    }

    public final void setOnShowHtmlSourceListener(HtmlSourceListener listener) {
        this.htmlSourceListener = listener;
    }

    public final void setOnRenZhenLister(OnRenZhenListener listener) {
        this.renZhenListener = listener;
    }

    public final SsoHandler getSsoHandler() {
        return ssoHandler;
    }

    /**
     * 在主线程回调网页
     */
    public final void callbackJsMethod(String callbackId, String callbackData) {
        handler.post(new JsCallbackRunnable(this, callbackId, callbackData));
    }

    /**
     * 插件的结果：code 和插件返回的 JSON 一起回传网页
     */
    @Override
    public final void callbackJsMethod(String callbackId, int code, String method, String receiveData) {
        JSONObject data = null;
        if (!StringUtils.isEmpty(receiveData)) {
            try {
                data = NBSJSONObjectInstrumentation.init(receiveData);
            } catch (JSONException e) {
                data = null;
            }
        }
        String response = ResponseBuilder.buildResponse(code, "", "data", data);
        handler.post(new JsCallbackDispatchRunnable(this, callbackId, response));
    }

    final void invokeJsCallback(String callbackId, String callbackData) {
        new BankaJsCallbackRunnable(this, callbackId, callbackData).run();
    }

    public final void alipayLoginCallBack(String callbackId, String json) {
        callbackJsMethod(callbackId, json);
    }

    public final void callbackSelectPhoto(String response) {
        callbackJsMethod(selectPhotoCallbackId, response);
    }

    /**
     * 分享完成
     */
    public final void callBackShareAll() {
        callbackJsMethod(shareCallbackId, ResponseBuilder.buildResponse(0, "", null, null));
    }

    /**
     * 分享到QQ空间完成
     */
    public final void callBackShareQQZone() {
        callbackJsMethod(shareCallbackId, ResponseBuilder.buildResponse(0, "", null, null));
    }

    /**
     * 新手充值完成
     */
    public final void callBackXinshouPay() {
        callbackJsMethod(xinshouPayCallbackId, ResponseBuilder.buildResponse(0, "", null, null));
    }

    /**
     * 实名认证完成
     */
    public final void callBackSfVerify() {
        if (!StringUtils.isEmpty(sfVerifyCallbackId)) {
            new PreDialogCallback(this).onResult();
        }
    }

    /**
     * 通话记录上传完成
     */
    public final void callUploadCallSuccess(CallLogResponse response) {
        callbackJsMethod("onUploadCallSuccess", ResponseBuilder.buildResponse(0, "", null, null));
    }

    final void setLocationCallback(LocationInfo result) {
        JSONObject location = new JSONObject();
        boolean success = LocationInfo.locationSuccess(result);
        try {
            if (success) {
                location.put("longitude", result.getLongitude());
                location.put("latitude", result.getLatitude());
                location.put("province", result.getProvince());
                location.put("city", result.getCity());
                location.put("addr", result.getAddr());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbackJsMethod(locationCallbackId, ResponseBuilder.buildResponse(success ? 0 : 1, success ? "" : "定位失败", "location", location));
    }

    final String getKeyValue(String key) {
        return activity == null ? "" : BankaPrefs.loadBankaValue(activity, key);
    }

    final void doWeiboLogin(String userName, String password, String scope) {
        if (activity == null) {
            return;
        }
        if (ssoHandler == null) {
            ssoHandler = new SsoHandler(activity, new AuthInfo(activity, AppKeys.weiboAppKey, WEIBO_REDIRECT_URL, scope));
        }
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                JSONObject weibo = new JSONObject();
                try {
                    weibo.put("uid", values.getString("uid"));
                    weibo.put("access_token", values.getString("access_token"));
                    weibo.put("expires_in", values.getString("expires_in"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callbackJsMethod(weiboLoginCallbackId, ResponseBuilder.buildResponse(0, "", "weibo", weibo));
            }

            @Override
            public void onWeiboException(WeiboException e) {
                callbackJsMethod(weiboLoginCallbackId, ResponseBuilder.buildResponse(-1, e.getMessage(), null, null));
            }

            @Override
            public void onCancel() {
                callbackJsMethod(weiboLoginCallbackId, ResponseBuilder.buildResponse(1, "取消", null, null));
            }
        });
    }

    final void invokeToast(String value) {
        if (activity != null && !StringUtils.isEmpty(value)) {
            Toast.makeText(activity, value, Toast.LENGTH_SHORT).show();
        }
    }

    final void invokeShowMessage(String message) {
        if (activity != null) {
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).create().show();
        }
    }

    /**
     * 重新加载当前页面
     */
    final void invokeRefresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * 重新打开当前地址（出错时页面已被替换为空白页）
     */
    final void invokeReloadPage() {
        if (webView != null && activity != null) {
            String url = webView.getUrl();
            if (StringUtils.isEmpty(url) || "about:blank".equals(url)) {
                webView.reload();
            } else {
                webView.loadUrl(url);
            }
        }
    }

    final void closeCurrentView() {
        if (activity != null) {
            activity.finish();
        }
    }

    final void exitApp() {
        if (activity != null) {
            activity.markFinishing();
            activity.finish();
        }
    }

    public final void onRestart() {
        if (taobaoHelper != null) {
            taobaoHelper.resumeBind();
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (taobaoHelper != null) {
            taobaoHelper.onActivityResult(requestCode, resultCode, data);
        }
        dispatcher.dispatchActivityResult(requestCode, resultCode, data);
    }

    public final void onDestroy() {
        if (locationCallback != null && activity != null) {
            LocationManager.getInstance(activity).removeListener(locationCallback);
        }
        dispatcher.destroy();
        handler.removeCallbacksAndMessages(null);
        activity = null;
        webView = null;
    }

    private void showConfirm(String json, String callbackId, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(json, "title"));
        builder.setMessage(getString(json, "msg"));
        String first = getString(json, "btn1");
        String second = getString(json, "btn2");
        if (cancelable) {
            builder.setPositiveButton(StringUtils.isEmpty(first) ? "确定" : first, new IndexOneClickListener(this, callbackId));
            builder.setNegativeButton(StringUtils.isEmpty(second) ? "取消" : second, new IndexTwoClickListener(this, callbackId));
        } else {
            builder.setPositiveButton(StringUtils.isEmpty(first) ? "确定" : first, new IndexOneDialogListener(this, callbackId));
            builder.setNegativeButton(StringUtils.isEmpty(second) ? "取消" : second, new IndexTwoDialogListener(this, callbackId));
        }
        builder.setCancelable(cancelable).create().show();
    }

    private void showPhoneSelect(String json) {
        List<String> numbers = new ArrayList<String>();
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            JSONArray array = jsonObject.optJSONArray("numbers");
            for (int i = 0; array != null && i < array.length(); i++) {
                numbers.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BankSelectDialog dialog = new BankSelectDialog(activity, new BankSiteInfo(getString(json, "name"), numbers));
        dialog.getAdapter().setPhoneSelectCallback(new PhoneSelectListener(this, dialog));
        dialog.show();
    }

    private static String getString(String json, String key) {
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            return jsonObject.isNull(key) ? "" : jsonObject.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    private static int getInt(String json, String key) {
        try {
            return NBSJSONObjectInstrumentation.init(json).optInt(key, 0);
        } catch (JSONException e) {
            return 0;
        }
    }
}
