/*
 * Rx action that, when called, subscribes a plain CmdSubscriber to the stored card-maintenance
 * command, starting it with no result handling of its own.
 */
package com.u51.android.rpb.card;

import com.alnevio.rpapi.params.cmd.card.CardMaintainCmd;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class SubmitAction implements rx.functions.Action0 {
    final CardMaintainPresenter owner;
    final CardMaintainCmd api;

    SubmitAction(CardMaintainPresenter presenter, CardMaintainCmd cmd) {
        owner = presenter;
        api = cmd;
    }

    @Override // rx.functions.Action0
    public final void call() {
        api.subscribePrimary(new CmdSubscriber());
    }
}
