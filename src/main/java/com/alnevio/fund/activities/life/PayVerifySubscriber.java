/*
 * Subscriber for the SMS verification request. onNext opens the success screen with the returned
 * order when the response carries data, and onComplete closes the progress dialog passed in at
 * construction. onError is not overridden, so errors are handled by the superclass.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.util.UiHelper;

final class PayVerifySubscriber extends ToastCallback {
    final Dialog dialog;
    final LifePayVerifyActivity activity;

    PayVerifySubscriber(LifePayVerifyActivity lifepayverifyactivity, Dialog dialog) {
        super();
        activity = lifepayverifyactivity;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        // Runs on completion whatever the result, so the dialog is closed even when onNext
        // skips navigation.
        UiHelper.dismissDialog(dialog);
    }

    @Override
    public final void onNext(Object obj) {
        // The argument must be a RestFulResponse; the same variable is then reused for the
        // unwrapped data.
        obj = (RestFulResponse)obj;
        // Null data skips navigation and leaves the verify screen open.
        if (((RestFulResponse) (obj)).getData() != null) {
            obj = (RpPaySubmitInfo)((RestFulResponse) (obj)).getData();
            LifePaySuccessActivity.launchAndFinish(activity, ((RpPaySubmitInfo) (obj)));
        }
    }
}
