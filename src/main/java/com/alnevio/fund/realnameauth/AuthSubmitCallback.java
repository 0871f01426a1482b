/*
 * Handles the reply to a real-name submission, reading the outcome from the use case rather than
 * from the emitted value. If the identity is already recorded, it shows a prompt offering to log
 * in again. Otherwise it marks real-name as done in the cached InvestPreInfo and tells the view's
 * listener. onComplete dismisses the progress dialog that RealNameView passed in.
 */
package com.alnevio.fund.realnameauth;

import android.app.Dialog;
import android.text.Html;

import com.alnevio.fund.api.usecase.rppay.auth.AuthSubmitUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.finance.IsIdentityInfo;
import com.alnevio.fund.data.model.invest.InvestPreInfo;
import com.alnevio.fund.util.UiHelper;

final class AuthSubmitCallback extends ToastCallback {
    final RealNameView presenter;
    final Dialog dialog;
    final AuthSubmitUseCase useCase;

    AuthSubmitCallback(RealNameView realNameView, AuthSubmitUseCase submitUseCase, Dialog dialog) {
        presenter = realNameView;
        useCase = submitUseCase;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object obj) {
        IsIdentityInfo identityInfo = useCase.getAuthInfo();
        // This local prompt dialog shadows the progress-dialog field, which onComplete dismisses
        // separately.
        CommonDialog dialog;
        if (identityInfo.getHave() == 1) {
            dialog = new CommonDialog(presenter.context);
            dialog.getMessageView().setText(Html.fromHtml(identityInfo.getTip()));
            dialog.setOnButtonClickListener(new LogoffDialogClickListener(presenter));
            dialog.setLeftButtonText("取消");
            dialog.setRightButtonText("重新登录");
            dialog.show();
        } else {
            // When nothing is cached, a fresh InvestPreInfo is used, so the flag is still stored.
            InvestPreInfo preInfo = ObjectCache.get(presenter.context, InvestPreInfo.class);
            if (preInfo == null) {
                preInfo = new InvestPreInfo();
            }
            preInfo.setRealname(true);
            ObjectCache.put(presenter.context, preInfo);
            if (presenter.listener != null) {
                presenter.listener.onRealNameVerified();
            }
        }
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(dialog);
    }
}
