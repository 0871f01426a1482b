/*
 * Device registration and reporting calls against billHost, each sending plain query parameters
 * rather than a command envelope. addDevice sends screen size, model, MAC address and a device id
 * from AppUtils. reportDeviceUsing reports the session's mobile value as the device token.
 * activateDevice adds an MD5 signature built from the session and device values. Each method
 * parses only the common fields of the reply into a BaseHttpResponse and returns null when there
 * is no reply or it cannot be parsed.
 */
package com.alnevio.fund.api;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Md5Util;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端设备接口
 */
public final class DeviceApi {

    /**
     * 添加设备
     * 
     * @param context
     *            上下文
     * @param userid
     *            用户的ID
     * @param sToken
     *            登录凭证
     * @param deviceToken
     *            设备token
     */
    public static BaseHttpResponse addDevice(Context context, String userid, String sToken, String deviceToken) {
        BaseHttpResponse mBaseRsp = null;

        List<NameValuePair> params = new ArrayList<>();
        // Width and height come from the display metrics in pixels and are sent as decimal
        // strings, for example 1080 and 1920.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.add(new BasicNameValuePair("userId", userid));// 用户ID
        params.add(new BasicNameValuePair("token", sToken));// userid登录凭证
        params.add(new BasicNameValuePair("deviceToken", deviceToken));// deviceToken
                                                                       // 手机唯一标识码
        params.add(new BasicNameValuePair("devicename", Build.MODEL));// 设备名称
        params.add(new BasicNameValuePair("width", "" + dm.widthPixels));// 屏幕宽度(像素）
        params.add(new BasicNameValuePair("height", "" + dm.heightPixels));// 屏幕高度(像素）
        params.add(new BasicNameValuePair("colorDepth", "32"));// 色彩深度
        params.add(new BasicNameValuePair("macid", AppUtils.getMacAddress(context)));// MAC地址
        params.add(new BasicNameValuePair("from_type", "2"));// 来源类型
        params.add(new BasicNameValuePair("open_udid", AppUtils.getOrCreateDeviceId(context))); // openDevice
                                                                                                // id
        final String URL = new StringBuffer(ApiUrls.billHost).append("/service/user/adddevice.ashx?")
                .toString();
        String response = HttpHelper.get(URL, params);
        // Unlike the other two methods, this one treats an empty response body as no reply as
        // well, so it returns null without trying to parse.
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject jsonRoot = NBSJSONObjectInstrumentation.init(response);
                mBaseRsp = new BaseHttpResponse();
                mBaseRsp.parseCommFields(jsonRoot);
            } catch (JSONException e) {
                e.printStackTrace();
                mBaseRsp = null;
            }
        }
        return mBaseRsp;
    }

    public static BaseHttpResponse reportDeviceUsing(String userid, String sToken) {
        BaseHttpResponse baseHttpResponse = null;
        List<NameValuePair> params = new ArrayList<>();
        UserSession session = UserSession.getInstance();
        params.add(new BasicNameValuePair("userId", userid));
        params.add(new BasicNameValuePair("token", sToken));
        params.add(new BasicNameValuePair("deviceToken", session.getMobile()));
        final String URL = new StringBuffer(ApiUrls.billHost)
                .append("/busproxy/controller/deviceService/deviceUsing.do?").toString();
        String response = HttpHelper.get(URL, params);
        if (response != null) {
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(response);
                baseHttpResponse = new BaseHttpResponse();
                baseHttpResponse.parseCommFields(object);
            } catch (Exception e) {
                e.printStackTrace();
                baseHttpResponse = null;
            }
        }
        return baseHttpResponse;
    }

    /**
     * 用于统计设备激活
     * 
     * @param context
     */
    public static BaseHttpResponse activateDevice(Context context) {
        BaseHttpResponse baseHttpResponse = null;
        List<NameValuePair> params = new ArrayList<>();
        UserSession session = UserSession.getInstance();
        String userid = null;
        String sToken = null;
        // When no user is logged in, userid and sToken stay null and the login parameters are left
        // out below.
        if (session.getUserInfo() != null) {
            userid = session.getUserInfo().getUserId();
            sToken = session.getUserInfo().getToken();
        }
        try {

            // %s renders a null argument as the text null. Without a logged-in user the string
            // therefore starts with userid=null, and the idfa field is always idfa=null.
            String raw = String.format(
                    "userid=%s&app_id=%s&big_app_id=%s&device_key=%s&channel=%s&plat=%s&idfa=%s&uuid=%s&mac=%s&imei=%s",
                    userid, "41", "8", session.getMobile(), session.getEmail(), "2", null,
                    session.getMobile(), AppUtils.getMacAddress(context), AppUtils.getDeviceId(context));
            String md5Raw = Md5Util.md5(raw);
            // The signature is the MD5 of three parts in this order: the digest's last 16
            // characters, the full digest, and the fixed suffix. substring(16, 32) needs a digest
            // of at least 32 characters; otherwise the exception is swallowed by the outer catch
            // and the method returns null.
            String sign = Md5Util.md5(md5Raw.substring(16, 32) + md5Raw + "DEVICE_ACTIVE");
            // The signed string and the parameters sent here use the same session and AppUtils
            // values, so a change on one side must be mirrored on the other or the sign no longer
            // matches the sent values.
            params.add(new BasicNameValuePair("sign", sign));// 签名
            params.add(new BasicNameValuePair("UUID", session.getMobile()));
            params.add(new BasicNameValuePair("MAC", AppUtils.getMacAddress(context)));
            params.add(new BasicNameValuePair("IMEI", AppUtils.getDeviceId(context)));
            if (!StringUtils.isEmpty(userid)) {
                params.add(new BasicNameValuePair("userid", userid));// userid登录凭证
                params.add(new BasicNameValuePair("token", sToken));// sToken
            }

            final String URL = ApiUrls.billHost + "/busproxy/noLoginController/deviceService/deviceActive_v2.do?";
            String response = HttpHelper.get(URL, params);
            if (response != null) {
                try {
                    JSONObject object = NBSJSONObjectInstrumentation.init(response);
                    BaseHttpResponse parsed = new BaseHttpResponse();
                    parsed.parseCommFields(object);
                    baseHttpResponse = parsed;
                } catch (JSONException e) {
                    // A parse failure is only printed; baseHttpResponse is assigned only after
                    // parsing succeeds, so it stays null.
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
        }
        return baseHttpResponse;
    }
}
