/*
 * Starts the recovery screen's resend countdown once a verification code has been sent, and tells
 * the user whether the code arrives by voice or by text message. On failure the parent's error
 * handling runs first, then the countdown button is reset.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCodeSubscriber;
import com.alnevio.fund.data.model.account.SendValidCodeResponse;
import com.alnevio.fund.util.UiHelper;

final class FindPwdSendCodeCallback extends MobileCodeSubscriber {
    final FindPwdByMobileActivity activity;

    FindPwdSendCodeCallback(FindPwdByMobileActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public final void onNext(SendValidCodeResponse response) {
        final SendValidCodeResponse responseData = (SendValidCodeResponse) response;
        // A missing or nonpositive wait from the server falls back to 60 seconds. For example,
        // getSec() of 0 or -5 gives 60, while 90 gives 90.
        final int tick = responseData.getSec() <= 0 ? 60 : responseData.getSec();
        // start new state
        activity.getCodeButton.startCountDown(activity.getString(R.string.login_valid_code_has_sent), tick);
        // Type 1 shows the voice string and type 2 the SMS string; any other value shows no toast.
        if (responseData.getSendType() == 1) {
            UiHelper.showToast(R.string.login_valid_code_send_by_voice);
        } else if (responseData.getSendType() == 2) {
            UiHelper.showToast(R.string.login_valid_code_send_by_sms);
        }
    }

    @Override
    public final void onError(int code, String msg) {
        super.onError(code, msg);
        // Resetting the button lets the user ask for another code after the failed send.
        activity.getCodeButton.resetCountDown();
    }
}
