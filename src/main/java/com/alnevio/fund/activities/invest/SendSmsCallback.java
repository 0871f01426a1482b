/*
 * After password verification, builds SMS request parameters from the verified ensign and the
 * session user's token and id, then stores them on the manager. It then asks the manager to send
 * the code and opens the withdraw dialog.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.api.usecase.quxian.SendSmsMuliteCardUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

final class SendSmsCallback implements PasswordVerifyDialog.PasswordVerifyListener {

    final MultiCardWithdrawManager manager;

    SendSmsCallback(MultiCardWithdrawManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onVerified(String userCard, String ensign) {
        UserInfo user = UserSession.getInstance().getUserInfo();

        this.manager.smsParams = new SendSmsMuliteCardUseCase.SendSmsMuliteCardParams();
        this.manager.smsParams.setEnsign(ensign);
        this.manager.smsParams.setToken(user.getToken());
        this.manager.smsParams.setUserId(user.getUserId());

        // sendSmsCode receives only the manager, so the parameters must already be stored on it at
        // this point.
        MultiCardWithdrawManager.sendSmsCode(this.manager);
        this.manager.showWithdrawDialog();
    }

}
