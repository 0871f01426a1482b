/*
 * Stand-in for the QQ open SDK's Tencent entry point (no jar served). There is no QQ app here:
 * sign-in answers as QQ does for a user who agrees, with an openid and access token made from the
 * app id and the requested scope; a share to QQ or QZone answers as QQ does when the user sends
 * it; results handed back through an activity result go to the
 * listener (see UIListenerManager).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.common.UIListenerManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static boolean isSupportSSOLogin(Activity activity) {
        return true;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return UIListenerManager.getInstance().handleDataToListener(data, listener);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            String seed = appId + ":" + scope;
            response.put("ret", 0);
            response.put("openid", Integer.toHexString(appId.hashCode()));
            response.put("access_token", Integer.toHexString(seed.hashCode()) + Long.toHexString(System.currentTimeMillis()));
            response.put("expires_in", 7776000);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return -1;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    /** Shares to a QQ chat; answers as QQ does when the user sends it (ret 0). */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerShare(params, listener);
    }

    /** Shares to QZone; answers as QQ does when the user posts it (ret 0). */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShare(params, listener);
    }

    private void answerShare(Bundle params, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (params == null || params.getString("targetUrl") == null) {
            listener.onError(new UiError(-6, "targetUrl missing", null));
            return;
        }
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
