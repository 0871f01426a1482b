/*
 * Sends each tap on the improve-score list to the action that matches the tapped privilege item.
 * The item is read from the activity's adapter, and its key, state and target URL choose the
 * branch. Some branches open pages for a result with different request codes. Others start
 * background work whose callbacks (AddressListCallback, WeixinBindCallback,
 * FaceAuthRequestCallback) keep this listener so they can get back to the activity.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.h5.ImportEbankActivity;
import com.alnevio.fund.activities.h5.YunyingshangAuthActivity;
import com.alnevio.fund.activities.rp.realinfo.FillInRealInfoActivity;
import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.api.task.BankCardInfoTask;
import com.alnevio.fund.api.task.UserLinkTask;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.ImproveInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.CommonDialog;
import com.u51.android.rpb.activity.RechargeLauncher;
import com.umeng.analytics.MobclickAgent;
import com.torrizo.banka.rp.model.BankaPrefs;

final class ImproveRPItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The callback classes reach the activity, its context and its adapter through this field.
     */
    final ImproveRPActivity activity;

    ImproveRPItemClickListener(ImproveRPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This runs before the item is read, so even a tap that matches no branch marks the page
        // for a refresh when the user returns.
        activity.requestRefreshOnResume();
        // 打开子项事件
        ImproveInfo.ImprovePreItemInfo.PrivilegeInfoListEntity info = (ImproveInfo.ImprovePreItemInfo.PrivilegeInfoListEntity) activity.adapter.getItem(position);
        // faceAuth
        if (info != null && "faceAuth".equals(info.getKey()) && info.getState() == 0) {
            // A faceAuth item in state 0 only shows the identity prompt; the dispatch below needs
            // a state other than 0, so only one of the two ever runs for a tap.
            CommonDialog commonDialog = new CommonDialog(activity.context);
            commonDialog.setTitleText("提醒");
            String showText = info.getShowText();
            commonDialog.setMessage(StringUtils.isEmpty(showText) ? "请先完成身份认证，再进行人脸识别。" : showText);
            commonDialog.setLeftButtonText("确定");
            commonDialog.setRightButtonText("取消");
            commonDialog.setOnButtonClickListener(new FaceAuthDialogListener(this));
            commonDialog.show();
        }
        // State 0 items other than faceAuth do nothing. Keys are compared with the literal on the
        // left, so a null key does not throw and falls through to the URL checks.
        if (info != null && info.getState() != 0) {
            String privilegeKey = info.getKey();
            if ("operatorAuth".equals(privilegeKey)) {
                // 运营商认证
                UserInfo userinfo = UserSession.getInstance().getUserInfo();
                String currentUserInfo = UserApi.userInfoToJson(userinfo);
                // The user info as JSON, the user id and the token are written to preferences
                // before the operator auth page is launched.
                BankaPrefs.saveBankaValue(activity.context, "CurrentUserInfo", currentUserInfo);
                BankaPrefs.saveBankaValue(activity.context, "UserId", userinfo.getUserId());
                BankaPrefs.saveBankaValue(activity.context, "Token", userinfo.getToken());
                Intent intent = new Intent();
                intent.setClass(activity.context, YunyingshangAuthActivity.class);
                // back_key_finish is 2 for this page and 1 for the generic H5 pages.
                intent.putExtra("back_key_finish", 2);
                intent.putExtra("url_yunyingshang_auth", info.getTargetUrl());
                // Each page opened for a result uses its own request code (103 here, 100 for bank
                // cards, 101 for real info, 104 for identity), so the activity's result handling
                // can tell them apart.
                activity.startActivityForResult(intent, 103);
            } else if ("businessAuth".equals(privilegeKey)) {
                // 商户认证
                activity.lifecycleHelper.start();
            } else if ("bindBankCard".equals(privilegeKey)) {
                // 绑定银行卡
                UserInfo userinfo = UserSession.getInstance().getUserInfo();
                // Nothing happens when no user info is stored in the session.
                if (userinfo != null) {
                    String currentUserInfo = UserApi.userInfoToJson(userinfo);
                    BankaPrefs.saveBankaValue(activity.context, "CurrentUserInfo", currentUserInfo);
                    BankaPrefs.saveBankaValue(activity.context, "UserId", userinfo.getUserId());
                    BankaPrefs.saveBankaValue(activity.context, "Token", userinfo.getToken());
                    Intent intent = new Intent();
                    intent.setClass(activity.context, ImportEbankActivity.class);
                    intent.putExtra("url_import_ebank", info.getTargetUrl());
                    activity.startActivityForResult(intent, 100);
                }
            } else if (!StringUtils.isEmpty(info.getTargetUrl())) {
                // 网页链接，H5
                Intent intent = new Intent();
                // Any other key with a non-empty target URL opens the generic H5 page here, so
                // every key check in the else block below runs only when the target URL is empty.
                intent.setClass(activity.context, CommH5Activity.class);
                intent.putExtra("key_url", HttpHelper.buildUrl(info.getTargetUrl(), null));
                intent.putExtra("back_key_finish", 1);
                activity.startActivity(intent);
            } else {
                // This block is reached only for items in a non-zero state whose target URL is
                // null or empty.
                if ("identification".equals(privilegeKey)) {
                    // 身份认证
                    RechargeLauncher.startIdentityAuth(activity, 104);
                } else if ("realInfo".equals(privilegeKey)) {
                    // 真实信息
                    MobclickAgent.onEvent(activity.context, "我_提升额度_填写真实信息");
                    // An analytics event is recorded before the real-info form opens for a result.
                    Intent intent = new Intent();
                    intent.setClass(activity.context, FillInRealInfoActivity.class);
                    activity.startActivityForResult(intent, 101);
                } else if ("creditReport".equals(privilegeKey)) {
                    // 信用报告：不做处理
                } else if ("addressList".equals(privilegeKey)) {
                    // 上传通讯录
                    UserInfo userinfo = UserSession.getInstance().getUserInfo();
                    if (userinfo != null) {
                        // The id and token are copied now and handed to AddressListCallback, which
                        // starts the info task with them once the upload finishes.
                        final String userId = userinfo.getUserId();
                        final String token = userinfo.getToken();
                        ContactUploader contactUploader = new ContactUploader(activity);
                        contactUploader.setListener(new AddressListCallback(this, userId, token));
                        contactUploader.upload();
                    }
                } else if ("weibo".equals(privilegeKey)) {
                    // 绑定微博
                    activity.authorizeWeibo();
                } else if ("weixin".equals(privilegeKey)) {
                    // 绑定微信
                    WeixinBindCallback callback = new WeixinBindCallback(this);
                    UserInfo userinfo = UserSession.getInstance().getUserInfo();
                    // The link task runs on the shared fixed thread pool with the id and token;
                    // WeixinBindCallback then reads the link info from the session to choose
                    // between starting authorization and showing a toast.
                    new UserLinkTask(activity.context).setListener(callback).executeOnExecutor(AsyncTask.fixedThreadPool, new String[]{userinfo.getUserId(), userinfo.getToken()});
                } else if ("publicFund".equals(privilegeKey)) {
                    // 公积金
                    UserInfo userinfo = UserSession.getInstance().getUserInfo();
                    // The entry URL carries the user id and an MD5 signature computed over the id
                    // with a fixed suffix appended.
                    String url = "http://gjj.example/mobile/e/entry.php?u=" + userinfo.getUserId() +
                            "&t=" + AppUtils.md5(userinfo.getUserId() + "YOUR_SIGN_SALT");
                    Intent intent = new Intent();
                    intent.setClass(activity.context, CommH5Activity.class);
                    intent.putExtra("key_url", url);
                    intent.putExtra("title", "公积金");
                    intent.putExtra("back_key_finish", 1);
                    activity.startActivity(intent);
                } else if ("faceAuth".equals(privilegeKey)) {
                    // 人脸识别
                    BankCardInfoTask bankCardInfoTask = new BankCardInfoTask(activity.context);
                    bankCardInfoTask.setCallback(new FaceAuthRequestCallback(this, info));
                    bankCardInfoTask.execute(new String[0]);
                } else if ("rpExpert".equals(privilegeKey)) {
                    // 人品专家
                    String targetUrl = info.getTargetUrl();
                    // When the item has no URL, a fixed expert page is opened instead.
                    if (StringUtils.isEmpty(info.getTargetUrl())) {
                        targetUrl = "https://rp.example/h5/rp-expert/index.html";
                    }
                    AppUtils.openH5Page(activity, "人品专家", targetUrl, 1);
                } else {
                    if (!StringUtils.isEmpty(info.getTargetUrl())) {
                        // 通过h5跳转的提升项
                        Intent intent = new Intent();
                        intent.setClass(activity.context, CommH5Activity.class);
                        intent.putExtra("key_url", HttpHelper.buildUrl(info.getTargetUrl(), null));
                        intent.putExtra("back_key_finish", 1);
                        // no_arg is set for this page, unlike the H5 branch above.
                        intent.putExtra("no_arg", true);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }
}
