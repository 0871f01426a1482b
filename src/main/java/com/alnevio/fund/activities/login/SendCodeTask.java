package com.alnevio.fund.activities.login;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCodeRequest;
import com.alnevio.fund.api.usecase.mobile.MobileCodeSubscriber;
import com.alnevio.fund.api.usecase.mobile.MobileUseCaseRunner;
import com.alnevio.fund.data.model.account.SendValidCodeResponse;

/**
 * Sends the reset code to params[0] and starts the button's countdown; a failure shows the
 * server's message.
 */
final class SendCodeTask extends MobileCodeSubscriber {
    final RetrivePwdByMobileActivity activity;

    SendCodeTask(RetrivePwdByMobileActivity activity) {
        super(null);
        this.activity = activity;
    }

    final void startTask(String[] params) {
        activity.executeUseCase(MobileUseCaseRunner.sendMobileCode(new MobileCodeRequest(params[0], (byte) 0), this));
    }

    @Override
    public final void onNext(SendValidCodeResponse response) {
        // A missing or non-positive wait falls back to 60 seconds.
        int sec = response.getSec() <= 0 ? 60 : response.getSec();
        activity.getCodeButton.startCountDown(activity.getString(R.string.login_valid_code_has_sent), sec);
    }

    @Override
    public final void onError(int code, String msg) {
        activity.getCodeButton.resetCountDown();
        RetrivePwdByMobileActivity.access$3600(activity, msg);
    }
}
