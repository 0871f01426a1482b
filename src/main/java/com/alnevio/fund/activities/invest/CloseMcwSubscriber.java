/*
 * Handles the reply to the close request. A null reply shows the network-error toast, code "0"
 * posts a CloseMcwEvent on the default EventBus, and any other code shows the server message.
 * Transport errors show the error text, and the progress dialog is dismissed only in onComplete.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.util.UiHelper;

import de.greenrobot.event.EventBus;

final class CloseMcwSubscriber extends SimpleCallback {

    final CloseMcwCallback parent;
    final Dialog dialog;

    CloseMcwSubscriber(CloseMcwCallback parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object t) {
        CmdResponse response = (CmdResponse) t;
        // A null response counts as a network failure and is not treated as a server reply.
        if (response == null) {
            UiHelper.showToast(this.parent.manager.activity, true, R.string.rp_network_error);
            return;
        }
        if ("0".equals(response.getCode())) {
            EventBus.getDefault().post(new MultiCardWithdrawManager.CloseMcwEvent());
        } else {
            UiHelper.showToast(this.parent.manager.activity, true, response.getMsg());
        }
    }

    @Override
    public final void onError(int errorCode, String errorInfo) {
        UiHelper.showToast(this.parent.manager.activity, false, errorInfo);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(this.dialog);
    }

}
