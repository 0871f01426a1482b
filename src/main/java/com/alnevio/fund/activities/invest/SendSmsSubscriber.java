/*
 * Reports the outcome of an SMS send request. A null reply shows the network-error toast, a
 * non-"0" code shows the server message, and a "0" code stays silent. Transport errors show the
 * error text, and the given progress dialog is dismissed in onComplete.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.util.UiHelper;

final class SendSmsSubscriber extends SimpleCallback {

    final MultiCardWithdrawManager manager;
    final Dialog dialog;

    SendSmsSubscriber(MultiCardWithdrawManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object t) {
        CmdResponse response = (CmdResponse) t;
        if (response == null) {
            UiHelper.showToast(this.manager.activity, true, R.string.rp_network_error);
            return;
        }
        if (!"0".equals(response.getCode())) {
            UiHelper.showToast(this.manager.activity, true, response.getMsg());
        }
    }

    @Override
    public final void onError(int errorCode, String errorInfo) {
        UiHelper.showToast(this.manager.activity, false, errorInfo);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(this.dialog);
    }

}
