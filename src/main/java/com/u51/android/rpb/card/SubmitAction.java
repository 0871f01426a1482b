package com.u51.android.rpb.card;

import com.alnevio.rpapi.params.cmd.card.CardMaintainCmd;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

/**
 * Runnable-style action that fires the card maintain command once per invocation, reporting
 * through a plain CmdSubscriber with no dialog provider.
 */
final class SubmitAction implements rx.b.a_2 {
    final CardMaintainPresenter owner;
    final CardMaintainCmd api;

    SubmitAction(CardMaintainPresenter presenter, CardMaintainCmd cmd) {
        owner = presenter;
        api = cmd;
    }

    @Override // rx.b.a_2
    public final void a() {
        // The presenter held in owner is never consulted here, so results reach no screen.
        api.execute(new CmdSubscriber());
    }
}
