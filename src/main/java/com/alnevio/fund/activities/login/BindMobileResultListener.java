/*
 * Reacts to the result of binding a phone number. When the response carries a non-empty token, it
 * stores that token on the activity's user info. It then broadcasts the token, the bound number
 * and the returned password to receivers in this app's own package.
 */
package com.alnevio.fund.activities.login;

import android.content.Intent;

import com.alnevio.fund.api.usecase.login.extend.BindMobileUseCase;
import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;

final class BindMobileResultListener implements BindMobileUseCase.BindMobileCallback {
	final BindMobileActivity activity;
	
	BindMobileResultListener(BindMobileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onBindMobile(BindMobileResponse response) {
        // A null response is treated like an empty token, so nothing is updated or broadcast.
        String newToken = response == null ? "" : response.getToken();
        String pwd = response == null ? "" : response.getPassword();

        if (!StringUtils.isEmpty(newToken)) {
            Logger.debug();

            activity.userInfo.setToken(newToken);

            // 广播通知token已更新
            Intent intent = new Intent("com.torrizo.app.fund.update_token");
            intent.putExtra("new_token", newToken);
            intent.putExtra("mobile", activity.mobile);
            intent.putExtra("pwd", pwd);
            intent.setPackage(activity.getPackageName());

            activity.sendBroadcast(intent);
        }
	}
	
}
