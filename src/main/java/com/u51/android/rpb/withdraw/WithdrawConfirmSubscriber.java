package com.u51.android.rpb.withdraw;

import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawConfirmEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

/**
 * Records the last queried entity and, on completion, decides whether the reminder step runs.
 */
final class WithdrawConfirmSubscriber extends CmdSubscriber {
    private WithdrawConfirmEntity lastEntity;
    final WithdrawConfirmPresenter presenter;

    WithdrawConfirmSubscriber(WithdrawConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onData(Object o) {
        WithdrawConfirmEntity withdrawConfirmEntity = (WithdrawConfirmEntity) o;
        super.onData(withdrawConfirmEntity);
        this.lastEntity = withdrawConfirmEntity;
    }


    @Override
    public final void onCompleted() {
        super.onCompleted();
        // A null entity (no data) counts as "remind" and goes through the reminder path.
        if (this.lastEntity != null && !this.lastEntity.isRemind()) {
            if (this.presenter.listener != null) {

                // When no reminder is wanted the listener is told at once, before the follow-up
                // subscription.
                this.presenter.listener.onConfirmed();
            }
            WithdrawConfirmPresenter.subscribeConfirm(this.presenter, this.lastEntity, false);
        } else {
            WithdrawConfirmPresenter.subscribeConfirm(this.presenter, this.lastEntity, true);
        }
    }
}
