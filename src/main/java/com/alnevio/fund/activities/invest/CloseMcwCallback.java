/*
 * After password verification succeeds, sends a request to close the manager's multi-card setting,
 * using the verified ensign and the session user's token and id, and shows a cancelable progress
 * dialog while it runs. Cancelling that dialog finishes the activity through
 * CloseMcwCancelListener. CloseMcwSubscriber handles the reply and dismisses the dialog in
 * onComplete.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.api.usecase.quxian.CloseMuliteCardUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

import rx.Subscription;

final class CloseMcwCallback implements PasswordVerifyDialog.PasswordVerifyListener {

    final MultiCardWithdrawManager manager;

    CloseMcwCallback(MultiCardWithdrawManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onVerified(String userCard, String ensign) {
        CloseMuliteCardUseCase.CloseMuliteCardParams params = new CloseMuliteCardUseCase.CloseMuliteCardParams();
        // Assumes a logged-in session, because the user info is dereferenced without a null check.
        UserInfo user = UserSession.getInstance().getUserInfo();
        params.setToken(user.getToken());
        params.setUserId(user.getUserId());
        params.setEnsign(ensign);

        Dialog dialog = UiHelper.showProgressDialog(this.manager.activity, null, "正在获取数据，请稍后...");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new CloseMcwCancelListener(this));

        // The dialog is handed to the subscriber so that onComplete can dismiss it.
        Subscription subscription = new CloseMuliteCardUseCase(params).subscribe(new CloseMcwSubscriber(this, dialog));

        // Only a BaseActivity host receives the subscription; for other activities it is not
        // tracked here.
        if (this.manager.activity instanceof BaseActivity) {
            ((BaseActivity) this.manager.activity).addSubscription(subscription);
        }
    }

}
