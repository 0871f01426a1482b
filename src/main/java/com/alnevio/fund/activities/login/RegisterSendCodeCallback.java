/*
 * Starts the registration countdown button once a code has been sent, and names the delivery
 * channel in a toast. On error it runs the parent's handling and resets the countdown.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCodeSubscriber;
import com.alnevio.fund.data.model.account.SendValidCodeResponse;
import com.alnevio.fund.util.UiHelper;

final class RegisterSendCodeCallback extends MobileCodeSubscriber {
    final RegisterFragment fragment;

    RegisterSendCodeCallback(RegisterFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public final void onNext(SendValidCodeResponse response) {
        final SendValidCodeResponse responseData = (SendValidCodeResponse) response;
        // A nonpositive wait from the server becomes 60 seconds. For example, 0 gives 60 and 45
        // gives 45.
        final int tick = responseData.getSec() <= 0 ? 60 : responseData.getSec();
        // start new state
        fragment.counterButton.startCountDown(fragment.getString(R.string.login_valid_code_has_sent), tick);

        // Type 1 shows the voice string and type 2 the SMS string; other types toast nothing.
        if (responseData.getSendType() == 1) {
            UiHelper.showToast(R.string.login_valid_code_send_by_voice);
        } else if (responseData.getSendType() == 2) {
            UiHelper.showToast(R.string.login_valid_code_send_by_sms);
        }
    }

    @Override
    public final void onError(int code, String msg) {
        super.onError(code, msg);
        // The countdown is reset after the parent's handling so a new code can be requested.
        fragment.counterButton.resetCountDown();
    }
}
