package com.u51.android.rpb.card;

import android.app.Activity;

import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.alnevio.rpapi.params.cmd.card.CardMaintainCmd;

import rx.b_2;
import rx.internal.operators.aa;

/**
 * Checks the card maintenance state and sends the user to the maintenance screen if needed.
 */
public final class CardMaintainPresenter extends ActivityRequestDelegate {

    public CardMaintainPresenter(final Activity activity) {
        super(activity);
    }

    /**
     * The reply is handled by MaintainCallback.
     */
    public final void loadMaintainInfo() {
        CardMaintainCmd cmd = new CardMaintainCmd(this);
        b_2 observable = cmd.getObservable();
        SubmitAction submitAction = new SubmitAction(this, cmd);
        // empty actions for the other events, so only the last action of the observer does work
        rx.b.d.a_2 emptyFirst = rx.b.d.a();
        rx.b.d.a_2 emptySecond = rx.b.d.a();
        rx.internal.util.a_2 observer = new rx.internal.util.a_2<>(emptyFirst, emptySecond, submitAction);
        observable.a(new aa(observer)).b(new MaintainCallback(this));
    }

}
