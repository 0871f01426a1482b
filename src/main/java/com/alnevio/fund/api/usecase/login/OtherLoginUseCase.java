/*
 * Third-party login by token for three login types: 0 builds the sinalogin query, 1 the qqlogin
 * query and 2 the weixinlogin query, each with device details and the same response parser as
 * password login. Construction first runs the OldLoginUseCase constructor with a null username and
 * password, then the type-specific builder sets the query list, base URL and path again.
 * buildObservable sends the request itself and chains the linked-info check, a WeiboBindMapper
 * step only for type 0, the password check and the user login check.
 */
package com.alnevio.fund.api.usecase.login;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPApiFactory;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;

public class OtherLoginUseCase extends OldLoginUseCase {

    /**
     * Chooses the query builder in the constructor and whether buildObservable adds the
     * WeiboBindMapper step.
     */
    private int loginType;
    /**
     * Only set by the access-token constructor, and only after the delegated constructor returns,
     * so it is null while the query is being built.
     */
    WeiboOauth2AccessToken weiboToken;

    public OtherLoginUseCase(Context context,
                             WeiboOauth2AccessToken weiboOauth2AccessToken) {
        // The access token's string is used as the login token, with login type 0.
        this(context, weiboOauth2AccessToken.getToken(), 0);
        this.weiboToken = weiboOauth2AccessToken;
    }

    public OtherLoginUseCase(Context ctx, String token, int loginType) {
        // The parent constructor runs its own buildQuery with null username and password, calling
        // setQueryList and installing a parser before the switch below calls setQueryList again.
        super(ctx, null, null);
        this.loginType = loginType;
        // A loginType other than 0, 1 or 2 matches no case and leaves only the query list set by
        // the parent constructor.
        switch (loginType) {
            case 0:
                buildQuerySina(ctx, token);
                break;
            case 1:
                buildQueryQQ(ctx, token);
                break;
            case 2:
                buildQueryWeiXin(ctx, token);
                break;
        }
        // Installed again with a null username, which is what OldLoginResultParser receives.
        setLoginResponseTransformer(ctx, null);
    }

    private void buildQuerySina(Context ctx, String token) {
        List<NameValuePair> queryList = new ArrayList<>();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();

        // The Sina query sends the token as access_token and, unlike QQ, adds the build number as
        // version but sends no from or channel.
        queryList.add(new BasicNameValuePair("access_token", token));
        queryList.add(new BasicNameValuePair("platform", "android"));
        queryList.add(new BasicNameValuePair("from_type", "2"));
        queryList.add(new BasicNameValuePair("uuid", AppUtils.getOrCreateDeviceId(ctx)));
        queryList.add(new BasicNameValuePair("device_name", android.os.Build.MODEL));
        queryList.add(new BasicNameValuePair("version", AppUtils.getBuildNumber(ctx)));
        queryList.add(new BasicNameValuePair("width", dm.widthPixels + ""));
        queryList.add(new BasicNameValuePair("height", dm.heightPixels + ""));
        queryList.add(new BasicNameValuePair("colordepth", "32"));
        queryList.add(new BasicNameValuePair("device_token", ""));
        queryList.add(new BasicNameValuePair("macid", AppUtils.getMacAddress(ctx)));

        setQueryList(queryList);
        super.setBaseUrl(ApiUrls.accountHost);
        super.setPath("/service/user/sinalogin.ashx");

    }

    /**
     * Unlike Sina and QQ, WeiXin sends a code as "weixin_code", takes its uuid and mac from
     * the banka AppUtils, and adds imei and imsi.
     */
    private void buildQueryWeiXin(Context ctx, String token) {
        List<NameValuePair> queryList = new ArrayList<>();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        queryList.add(new BasicNameValuePair("weixin_code", token));
        queryList.add(new BasicNameValuePair("from", "mobile"));
        queryList.add(new BasicNameValuePair("platform", "android"));
        queryList.add(new BasicNameValuePair("uuid", com.torrizo.banka.rp.utils.AppUtils.getDeviceUuid(ctx)));
        queryList.add(new BasicNameValuePair("device_name", android.os.Build.MODEL));
        queryList.add(new BasicNameValuePair("width", dm.widthPixels + ""));
        queryList.add(new BasicNameValuePair("height", dm.heightPixels + ""));
        queryList.add(new BasicNameValuePair("colordepth", "32"));
        queryList.add(new BasicNameValuePair("device_token", ""));
        queryList.add(new BasicNameValuePair("macid", com.torrizo.banka.rp.utils.AppUtils.getMacAddress(ctx)));
        // imei comes from TelephonyManager.getDeviceId, passed through nullToEmpty before it is
        // added.
        queryList.add(new BasicNameValuePair("imei", com.torrizo.banka.rp.utils.AppUtils.nullToEmpty(telephonyManager.getDeviceId())));
        queryList.add(new BasicNameValuePair("imsi", com.torrizo.banka.rp.utils.AppUtils.getSubscriberId(ctx)));
        setQueryList(queryList);
        super.setBaseUrl(ApiUrls.accountHost);
        super.setPath("/service/user/weixinlogin.ashx");
    }

    private void buildQueryQQ(Context ctx, String token) {
        List<NameValuePair> queryList = new ArrayList<NameValuePair>();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();

        // QQ sends the token as access_token together with the app's qq_appid and the channel.
        queryList.add(new BasicNameValuePair("access_token", token));
        queryList.add(new BasicNameValuePair("from", "mobile"));
        queryList.add(new BasicNameValuePair("from_type", "2"));
        queryList.add(new BasicNameValuePair("platform", "android"));
        queryList.add(new BasicNameValuePair("uuid", AppUtils.getOrCreateDeviceId(ctx)));
        queryList.add(new BasicNameValuePair("device_name", android.os.Build.MODEL));
        queryList.add(new BasicNameValuePair("width", dm.widthPixels + ""));
        queryList.add(new BasicNameValuePair("height", dm.heightPixels + ""));
        queryList.add(new BasicNameValuePair("colordepth", "32"));
        queryList.add(new BasicNameValuePair("device_token", ""));
        queryList.add(new BasicNameValuePair("qq_appid", AppKeys.qqAppId));
        queryList.add(new BasicNameValuePair("macid", AppUtils.getMacAddress(ctx)));
        queryList.add(new BasicNameValuePair("channel", ChannelUtil.getChannel(ctx)));

        setQueryList(queryList);
        super.setBaseUrl(ApiUrls.accountHost);
        super.setPath("/service/user/qqlogin.ashx");
    }

    @Override
    public Observable<LoginInfoResponse> buildObservable() {
        Observable<LoginInfoResponse> observable;
        // The request parameters must be set before executeGet, because this bypasses the
        // parent's chain, which would run the linked-info and password checks a first time.
        super.setRequestParams();
        // Order matters: PwdCheckFunc reads userLinkInfo, which the linked-info step writes, so
        // checkPwd must stay after checkLinkedInfo.
        observable = RPApiFactory.executeGet(this).flatMap(checkLinkedInfo());
        // Only the Sina login adds the weibo bind step, placed between the linked-info and
        // password checks.
        if (loginType == 0) {
            observable = observable.flatMap(new WeiboBindMapper(this));
        }
        return observable.flatMap(checkPwd()).flatMap(checkLoginInfo());
    }
}
