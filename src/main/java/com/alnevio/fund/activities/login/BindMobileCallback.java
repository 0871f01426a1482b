/*
 * Handles the reply to a request that links a mobile number to the signed-in account. On a zero
 * code with link info present, it writes the new token and mobile into the activity's user info,
 * persists the user info and link info, puts both into the session singleton, and opens the main
 * screen before finishing the activity. Each failure path ends in a toast: a server message, a
 * bind-failed text or the network-error string. The dialog is dismissed on completion.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;
import android.content.Intent;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.api.usecase.login.extend.BindMobileUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.UiHelper;

final class BindMobileCallback extends SimpleCallback {
    final BindMobileActivity activity;
    final BindMobileUseCase useCase;
    final Dialog dialog;

    BindMobileCallback(BindMobileActivity activity, BindMobileUseCase bmuc, Dialog dialog) {
        this.activity = activity;
        useCase = bmuc;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        final BindMobileResponse bmr = (BindMobileResponse) response;
        // A null response is treated as a network failure, not as a server rejection.
        if (null == bmr) {
            UiHelper.showToast(activity, true, R.string.rp_network_error);
        } else {
            if (0 == bmr.getCode()) {
                // Link info is read from the use case rather than the response, so a zero code
                // alone is not enough; with no link info the bind is reported as failed.
                UserLinkInfo userLinkInfo = useCase.getUserLinkInfo();
                if (userLinkInfo == null) {
                    UiHelper.showToast(activity, true, "关联手机号失败，请更换手机号或者重试");
                } else {
                    UiHelper.showToast(activity, true, R.string.login_bind_success);
                    String token = bmr.getToken();
                    // The token is only replaced when the server sent one, so a null keeps the
                    // existing token.
                    if (null != token) {
                        // 使用返回的新的token更新user info
                        activity.userInfo.setToken(token);
                    }
                    activity.userInfo.setMobile(activity.mobile);
                    // Storage is written first and the session second, so both the stored data and
                    // the in-memory session carry the new token and mobile.
                    UserInfoStore.saveCurrentUserInfo(activity.getApplicationContext(),
                            UserApi.userInfoToJson(activity.userInfo));
                    UserInfoStore.saveUserLinkInfo(activity.getApplicationContext(), userLinkInfo.toString());
                    UserSession.getInstance().setUserInfo(activity.userInfo);
                    UserSession.getInstance().setUserLinkInfo(userLinkInfo);

                    new StringBuilder("last use token = ").append(activity.userInfo.getToken());
                    Logger.debug();
                    Intent intent = new Intent();
                    intent.setClass(activity, MainFragmentActivity.class);
                    intent.putExtra("tab_index", 0);
                    activity.startActivity(intent);
                    // Finishing removes the bind screen, so back navigation from the main screen
                    // does not return to it.
                    activity.finish();
                }
            } else {
                UiHelper.showToast(activity, true, bmr.getMsg());
            }
        }
    }

    @Override
    public final void onError(int code, String msg) {
        // Positive codes come with a message worth showing; zero or negative codes show the
        // generic network error. For example, code 401 shows msg and code -1 shows the network
        // string.
        if (code > 0) {
            UiHelper.showToast(activity, true, msg);
        } else {
            UiHelper.showToast(activity, true, R.string.rp_network_error);
        }
    }

    @Override
    public final void onComplete() {
        // Closes the dialog handed in by the activity once the stream completes.
        UiHelper.dismissDialog(dialog);
    }
}
