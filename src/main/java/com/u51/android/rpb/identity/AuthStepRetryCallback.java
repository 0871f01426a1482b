/*
 * Handles the follow-up auth-step query. Each response is saved to the query's cache, and the step
 * entity goes to the listener for navigation. An error cancels authentication.
 */
package com.u51.android.rpb.identity;

import com.alnevio.rpapi.account.InvestAuthStepQuery;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.InvestAuthStepEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class AuthStepRetryCallback extends CmdSubscriber {
    final IdentityAuthPresenter presenter;
    final InvestAuthStepQuery request;

    AuthStepRetryCallback(IdentityAuthPresenter presenter, InvestAuthStepQuery request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override // CmdSubscriber
    public final void onData(Object data) {
        InvestAuthStepEntity stepEntity = (InvestAuthStepEntity) data;
        super.onData(stepEntity);
        // The step is skipped when the activity is gone or no listener is set.
        if (presenter.getActivity() != null && presenter.listener != null) {
            presenter.listener.onAuthStep(stepEntity);
        }
    }

    @Override // CmdSubscriber
    public final void onNext(Object obj) {
        onResult((CmdResponseEntity) obj);
    }

    @Override // CmdSubscriber
    public final void onResult(CmdResponseEntity response) {
        super.onResult(response);
        request.saveToCache(response);
    }

    @Override // CmdSubscriber
    public final void showError(String message) {
        super.showError(message);
        if (presenter.listener != null) {
            presenter.listener.onAuthCancelled();
        }
    }
}
