/*
 * Click handler that reports the click to the event-trace hook and then reruns submitBindCard,
 * which checks the form again and resends the bind request.
 */
package com.u51.android.rpb.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class BindClickListener implements View.OnClickListener {

    private final BindCardPresenter presenter;

    BindClickListener(final BindCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        NBSEventTrace.onClickEvent(v);
        presenter.submitBindCard();
    }
}
