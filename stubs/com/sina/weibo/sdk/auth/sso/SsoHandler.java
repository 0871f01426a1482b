/*
 * Stand-in for the Sina Weibo SDK's SsoHandler (no jar served). There is no Weibo app here:
 * authorize answers as Weibo does for a user who agrees, on the main thread, with a uid and access
 * token made from the request (app key, package, redirect URL, scope). An activity result for the
 * sign-in request code handed to authorizeCallBack goes to the pending listener: extras with an "access_token" complete the
 * sign-in, a cancelled result cancels it, anything else is an error.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.UUID;

public class SsoHandler {

    private static final long EXPIRES_IN_SECONDS = 157679999L;
    /** The request code the Weibo app's sign-in screen answers with. */
    private static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        this.listener = listener;
        String request = authInfo.getAppKey() + "|" + authInfo.getPackageName() + "|"
                + authInfo.getRedirectUrl() + "|" + authInfo.getScope();
        String uid = String.valueOf(Math.abs((long) request.hashCode()) % 9000000000L + 1000000000L);
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("userName", "weibo_" + uid);
        values.putString("com.sina.weibo.intent.extra.NICK_NAME", "weibo_" + uid);
        values.putString("access_token", "2.00" + UUID.nameUUIDFromBytes((request + "|" + System.currentTimeMillis()).getBytes())
                .toString().replace("-", ""));
        values.putString("refresh_token", UUID.nameUUIDFromBytes(("refresh|" + request).getBytes()).toString().replace("-", ""));
        values.putString("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        values.putString("_weibo_appPackage", authInfo.getPackageName());
        values.putString("_weibo_transaction", String.valueOf(System.currentTimeMillis()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (SsoHandler.this.listener == listener) {
                    SsoHandler.this.listener = null;
                    listener.onComplete(values);
                }
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        WeiboAuthListener pending = listener;
        if (pending == null || requestCode != REQUEST_CODE_SSO_AUTH) {
            return;
        }
        listener = null;
        if (resultCode == Activity.RESULT_CANCELED) {
            pending.onCancel();
        } else if (data != null && data.getExtras() != null && data.getStringExtra("access_token") != null) {
            pending.onComplete(data.getExtras());
        } else {
            pending.onWeiboException(new WeiboException("no authorization in the result"));
        }
    }
}
