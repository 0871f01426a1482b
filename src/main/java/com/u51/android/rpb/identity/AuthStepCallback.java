/*
 * Stores the step entity from the initial auth-step query. When that query completes, it either
 * reports a pass to the listener or sends a fresh query handled by AuthStepRetryCallback.
 */
package com.u51.android.rpb.identity;

import com.alnevio.rpapi.model.cmd.bean.response.identity.InvestAuthStepEntity;
import com.alnevio.rpapi.account.InvestAuthStepQuery;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class AuthStepCallback extends CmdSubscriber {
    InvestAuthStepEntity stepEntity;
    final IdentityAuthPresenter presenter;

    AuthStepCallback(IdentityAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // CmdSubscriber
    public final void onData(Object data) {
        InvestAuthStepEntity entity = (InvestAuthStepEntity) data;
        super.onData(entity);
        // The entity is kept until onCompleted, because the decision is made once the stream ends.
        stepEntity = entity;
    }

    @Override // CmdSubscriber
    public final void onCompleted() {
        super.onCompleted();
        InvestAuthStepEntity entity = stepEntity;
        // Missing data, or an entity without pre-success, triggers a new query. Only a pre-success
        // entity skips it.
        if (entity == null || !entity.isPreSuccess()) {
            IdentityAuthPresenter presenter = this.presenter;
            InvestAuthStepQuery request = new InvestAuthStepQuery(presenter);
            request.subscribePrimary(new AuthStepRetryCallback(presenter, request));
        } else if (presenter.getActivity() != null && presenter.listener != null) {
            presenter.listener.onAuthPassed();
        }
    }
}
