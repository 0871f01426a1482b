/*
 * Handles the reply to a verification-code request on the bind-mobile screen. On success it starts
 * the code button's countdown; on error it restores the button.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCodeSubscriber;
import com.alnevio.fund.data.model.account.SendValidCodeResponse;
import com.alnevio.fund.util.UiHelper;

final class SendValidCodeCallback extends MobileCodeSubscriber {
    final BindMobileActivity activity;
    
    SendValidCodeCallback(BindMobileActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }
    
    @Override
    public final void onNext(SendValidCodeResponse response) {
        // A wait of zero or less falls back to 60 seconds: 0 gives a 60-second countdown, while 45
        // is used as is.
        int sec = response.getSec() <= 0 ? 60 : response.getSec();
        activity.getCodeButton.startCountDown(activity.getString(R.string.login_valid_code_has_sent), sec);

        // Send type 1 shows the voice-call toast and 2 shows the SMS toast; any other value shows
        // none.
        if (response.getSendType() == 1) {
            UiHelper.showToast(R.string.login_valid_code_send_by_voice);
        } else if (response.getSendType() == 2) {
            UiHelper.showToast(R.string.login_valid_code_send_by_sms);
        }
    }
    
    @Override
    public final void onError(int errorCode, String detailCode) {
        // Resetting the countdown lets the user request a code again straight away; the toast
        // shows the detail code that was passed in.
        activity.getCodeButton.resetCountDown();
        UiHelper.showToast(detailCode);
    }
    
}
