/*
 * Requests card maintenance info and hands the result to MaintainCallback, with SubmitAction
 * attached as a side action on the same stream.
 */
package com.u51.android.rpb.card;

import android.app.Activity;

import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.alnevio.rpapi.params.cmd.card.CardMaintainCmd;

import rx.Observable;

public final class CardMaintainPresenter extends ActivityRequestDelegate {

    public CardMaintainPresenter(final Activity activity) {
        super(activity);
    }

    public final void loadMaintainInfo() {
        CardMaintainCmd cmd = new CardMaintainCmd(this);
        Observable observable = cmd.obtainPrimary();
        SubmitAction submitAction = new SubmitAction(this, cmd);
        // empty actions for the other events, so only the last action of the observer does work
        rx.functions.Action1 emptyFirst = rx.functions.Actions.empty();
        rx.functions.Action1 emptySecond = rx.functions.Actions.empty();
        // RxJava 1 takes the next, error and completed actions in that order, so SubmitAction runs
        // when the stream completes, before MaintainCallback sees completion.
        rx.internal.util.ActionSubscriber observer = new rx.internal.util.ActionSubscriber<>(emptyFirst, emptySecond, submitAction);
        observable.doOnEach(observer).subscribe(new MaintainCallback(this));
    }

}
