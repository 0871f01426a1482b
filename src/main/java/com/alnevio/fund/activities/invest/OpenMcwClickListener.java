/*
 * Handles submit on the SMS code dialog. It reads the typed code, builds fresh open-request
 * parameters from the session user's token and id, stores them on the manager and subscribes
 * OpenMcwSubscriber to the open request. The subscription goes to the activity only when that
 * activity is a BaseActivity.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.EditText;

import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.api.usecase.quxian.OpenMuliteCardUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import rx.Subscription;

final class OpenMcwClickListener implements View.OnClickListener {

    final MultiCardWithdrawManager manager;
    final EditText codeInput;

    OpenMcwClickListener(MultiCardWithdrawManager manager, EditText codeInput) {
        this.manager = manager;
        this.codeInput = codeInput;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The code is sent exactly as typed; an empty field is not rejected here.
        String smsCode = this.codeInput.getText().toString();

        UserInfo user = UserSession.getInstance().getUserInfo();
        // Each click replaces the manager's previous parameters with a new object.
        this.manager.openParams = new OpenMuliteCardUseCase.OpenMuliteCardParams();
        this.manager.openParams.setToken(user.getToken());
        this.manager.openParams.setUserId(user.getUserId());
        this.manager.openParams.setSmsVerifyCode(smsCode);

        Subscription subscription = new OpenMuliteCardUseCase(this.manager.openParams)
                .subscribe(new OpenMcwSubscriber(this));
        if (this.manager.activity instanceof BaseActivity) {
            ((BaseActivity) this.manager.activity).addSubscription(subscription);
        }
    }

}
