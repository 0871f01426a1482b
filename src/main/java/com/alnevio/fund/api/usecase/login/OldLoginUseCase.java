/*
 * Password login against the account host's login endpoint. The constructor picks which password
 * to send, builds the query with device details and installs OldLoginResultParser; buildObservable
 * then chains the linked-info check before the password check, because the password check reads
 * the link info that the first one stores.
 */
package com.alnevio.fund.api.usecase.login;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.ChannelUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.TripleDesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;

public class OldLoginUseCase extends BaseLoginUseCase {

    /**
     * Sentinel password: passing it asks the constructor to reuse the encrypted password cached in
     * AccountPrefs.
     */
    public static final String DEFAULT_PWD_PLACEHOLDER = "~~))((**&&^^%%$$##@@";

    public OldLoginUseCase(Context context, String username, String encryptPwd) {
        super.setBaseUrl(ApiUrls.accountHost);
        super.setPath("/service/user/login.ashx");
        String cachedEncryptPwd = AccountPrefs.getEncryptPwd(context);
        // With the sentinel and a non-empty cached value, the cached password is sent with entype
        // 4; otherwise the given value is sent with entype 1, so the sentinel itself is sent when
        // nothing is cached.
        if (DEFAULT_PWD_PLACEHOLDER.equals(encryptPwd) && !StringUtils.isEmpty(cachedEncryptPwd)) {
            buildQuery(context, username, cachedEncryptPwd, 4);
        } else {
            buildQuery(context, username, encryptPwd, 1);
        }
    }

    @Override
    public Observable<LoginInfoResponse> buildObservable() {
        return super.buildObservable().flatMap(checkLinkedInfo()).flatMap(checkPwd());
    }

    /**
     * Also installs the response transformer, so a subclass that overrides
     * setLoginResponseTransformer changes parsing for every query built here.
     */
    protected void buildQuery(Context ctx, String username, String encryptPwd, int entype) {
        List<NameValuePair> queryList = new ArrayList<NameValuePair>();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        queryList.add(new BasicNameValuePair("entype", entype + ""));
        // Username and password are both passed through TripleDesUtils.encrypt before they are
        // added to the query.
        queryList.add(new BasicNameValuePair("username", TripleDesUtils.encrypt(username)));
        queryList.add(new BasicNameValuePair("password", TripleDesUtils.encrypt(encryptPwd)));
        queryList.add(new BasicNameValuePair("from_type", "2"));
        queryList.add(new BasicNameValuePair("platform", "android"));
        queryList.add(new BasicNameValuePair("uuid", AppUtils.getOrCreateDeviceId(ctx)));
        queryList.add(new BasicNameValuePair("device_name", android.os.Build.MODEL));
        queryList.add(new BasicNameValuePair("width", dm.widthPixels + ""));
        queryList.add(new BasicNameValuePair("height", dm.heightPixels + ""));
        queryList.add(new BasicNameValuePair("colordepth", "32"));
        queryList.add(new BasicNameValuePair("device_token", ""));
        queryList.add(new BasicNameValuePair("macid", AppUtils.getMacAddress(ctx)));
        queryList.add(new BasicNameValuePair("channel", ChannelUtil.getChannel(ctx)));
        setQueryList(queryList);
        setLoginResponseTransformer(ctx, username);
    }

    protected void setLoginResponseTransformer(Context ctx, String username) {
        setResponseTransformer(new OldLoginResultParser(this, ctx, username));
    }
}
