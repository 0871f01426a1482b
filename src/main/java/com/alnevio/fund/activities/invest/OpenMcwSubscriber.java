/*
 * Handles the open reply at two levels: the outer response code and, when that is "0", an inner
 * result code. An inner "0" posts OpenMcwEvent on the default EventBus and dismisses the manager's
 * dialog. Inner "13" and "14" toast the failure message, and any other inner code does nothing. A
 * null reply shows the network-error toast, a non-"0" outer code shows the server message, and
 * transport errors show the error text.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.quxian.OpenMuliteCardUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.util.UiHelper;

import de.greenrobot.event.EventBus;

final class OpenMcwSubscriber extends SimpleCallback {

    final OpenMcwClickListener parent;

    OpenMcwSubscriber(OpenMcwClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onNext(Object t) {
        CmdResponse response = (CmdResponse) t;
        if (response == null) {
            UiHelper.showToast(this.parent.manager.activity, true, R.string.rp_network_error);
            return;
        }
        if ("0".equals(response.getCode())) {
            // The data is cast and used without a null check, so a "0" reply must carry an
            // OpenMuliteCardResult.
            OpenMuliteCardUseCase.OpenMuliteCardResult result = (OpenMuliteCardUseCase.OpenMuliteCardResult) response.getData();
            switch (result.getResultCode()) {
                // 成功
                case "0":
                    EventBus.getDefault().post(new MultiCardWithdrawManager.OpenMcwEvent());
                    // The code dialog closes only on inner success; on every other outcome it
                    // stays open.
                    UiHelper.dismissDialog(this.parent.manager.dialog);
                    break;
                case "13":
                    UiHelper.showToast(this.parent.manager.activity, true, result.getFailMsg());
                    break;
                case "14":
                    UiHelper.showToast(this.parent.manager.activity, true, result.getFailMsg());
                    break;
            }
        } else {
            UiHelper.showToast(this.parent.manager.activity, true, response.getMsg());
        }
    }

    @Override
    public final void onError(int errorCode, String errorInfo) {
        UiHelper.showToast(this.parent.manager.activity, false, errorInfo);
    }

    /**
     * There is nothing to clean up, because this request shows no progress dialog of its own.
     */
    @Override
    public final void onComplete() {

    }

}
