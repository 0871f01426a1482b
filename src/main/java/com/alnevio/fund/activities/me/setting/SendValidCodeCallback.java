/*
 * Reacts to a verification-code request on the change-mobile screen by driving its countdown
 * button.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCodeSubscriber;
import com.alnevio.fund.data.model.account.SendValidCodeResponse;
import com.alnevio.fund.util.UiHelper;

final class SendValidCodeCallback extends MobileCodeSubscriber {
    final ChangeMobileActivity activity;

    SendValidCodeCallback(ChangeMobileActivity changeMobileActivity, Dialog dialog)
    {
        super(dialog);
        activity = changeMobileActivity;
    }

    /**
     * The default error handling runs first, and then the countdown is reset so the user can ask
     * again.
     */
    @Override
    public final void onError(int code, String msg) {
        super.onError(code, msg);
        activity.mCounterDownButton.resetCountDown();
    }

    @Override
    public final void onNext(SendValidCodeResponse response) {
        SendValidCodeResponse sendvalidcoderesponse = (SendValidCodeResponse)response;
        int sec = sendvalidcoderesponse.getSec();
        // A non-positive wait from the server falls back to 60 seconds; for example, sec 0 gives a
        // 60-second countdown.
        if (sec <= 0) sec = 60;
        activity.mCounterDownButton.startCountDown(activity.getString(R.string.login_valid_code_has_sent), sec);
        // Send types 1 and 2 each show their own toast; any other type shows none.
        if (sendvalidcoderesponse.getSendType() == 1)
            UiHelper.showToast(R.string.login_valid_code_send_by_voice);
        else if (sendvalidcoderesponse.getSendType() == 2)
            UiHelper.showToast(R.string.login_valid_code_send_by_sms);
    }
}
