/*
 * Ends the identity flow once the pay password has been set: it shows a success toast and calls
 * finishOk on the auth activity, which opens the account-success screen and closes the flow.
 */
package com.u51.android.rpb.activity.identity;

import com.alnevio.common.ToastUtil;
import com.u51.android.rpb.R;
import com.u51.android.rpb.paypwd.SetPayPwdPresenter;

final class AuthSuccessCallback implements SetPayPwdPresenter.SetPayPwdListener {

    final IdentityAuthActivity activity;
    AuthSuccessCallback(IdentityAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        ToastUtil.showToast(activity.activity, R.string.identity_auth_success);
        activity.finishOk();
    }

}
