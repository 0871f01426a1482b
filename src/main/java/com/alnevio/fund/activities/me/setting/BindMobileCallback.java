/*
 * Handles the reply to a mobile-binding request that was shown with a dialog. A null reply shows a
 * network error, an HTTP-level error shows its HTTP message, and a non-zero code shows the server
 * message. Code 0 logs the user off.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.DialogSubscriber;
import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.alnevio.fund.util.UiHelper;

final class BindMobileCallback extends DialogSubscriber {
    final ChangeMobileActivity activity;

    BindMobileCallback(ChangeMobileActivity changeMobileActivity, Dialog dialog)
    {
        super(dialog);
        activity = changeMobileActivity;
    }

    @Override
    public final void onNext(Object obj) {
        BindMobileResponse bindmobileresponse = (BindMobileResponse)obj;
        if(bindmobileresponse == null) {
            UiHelper.showToast(activity, true, R.string.rp_network_error);
        } else {
            if(bindmobileresponse.getRestFulError() == null) {
                if(bindmobileresponse.getCode() == 0) {
                    // On success the user is logged off, and the listener built from this callback
                    // shows the result toast once logoff finishes.
                    obj = new LogoffTask(activity);
                    ((LogoffTask) (obj)).setCallback(new ModifyMobileListener(this));
                    ((LogoffTask) (obj)).execute(new Void[0]);
                    return;
                }
                UiHelper.showToast(activity, true, bindmobileresponse.getMsg());
                return;
            }
            UiHelper.showToast(activity, true, bindmobileresponse.getHttpMessage());
        }
    }
}
