package com.alnevio.fund.activities.me.setting;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCodeRequest;
import com.alnevio.fund.api.usecase.mobile.MobileCodeSubscriber;
import com.alnevio.fund.api.usecase.mobile.MobileUseCaseRunner;
import com.alnevio.fund.data.model.account.SendValidCodeResponse;
import com.alnevio.fund.util.UiHelper;

/**
 * Sends the binding code (userId, token, mobile) and starts the button's countdown; a failure
 * resets the button and shows the server's message.
 */
final class SendCodeTask extends MobileCodeSubscriber {

    final BindMobileActivity activity;

    SendCodeTask(BindMobileActivity activity) {
        super(null);
        this.activity = activity;
    }

    final void startTask(String[] params) {
        activity.addSubscription(MobileUseCaseRunner.sendMobileCode(new MobileCodeRequest(params[2], 3, params[0], params[1]), this));
    }

    @Override
    public final void onNext(SendValidCodeResponse response) {
        // A missing or non-positive wait falls back to 60 seconds.
        int sec = response == null || response.getSec() <= 0 ? 60 : response.getSec();
        activity.sendCodeButton.startCountDown(activity.getString(R.string.login_valid_code_has_sent), sec);
    }

    @Override
    public final void onError(int code, String msg) {
        activity.sendCodeButton.resetCountDown();
        UiHelper.showToast(activity, true, msg);
    }
}
