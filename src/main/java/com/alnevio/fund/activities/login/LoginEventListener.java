/*
 * Listens for dispatched events. For event code 32 it starts LoginActivity's other-login flow with
 * type 2, using the access token carried as the message object; all other codes are ignored.
 */
package com.alnevio.fund.activities.login;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;

final class LoginEventListener implements EventDispatcher.EventListener {
    final LoginActivity activity;

    LoginEventListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int code, Bundle bundle, Object messageObject) {
        if (code == 32) {
            String accessToken = (String) messageObject;
            LoginActivity.startOtherLogin(activity, 2, accessToken, null);
        }
    }
}
