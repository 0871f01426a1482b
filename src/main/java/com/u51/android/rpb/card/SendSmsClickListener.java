/*
 * Click handler for the SMS dialog's extra button. It records the click event, then resends the
 * SMS code using the presenter's stored ensign.
 */
package com.u51.android.rpb.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class SendSmsClickListener implements View.OnClickListener {
    final MultiCardOpenPresenter presenter;

    SendSmsClickListener(MultiCardOpenPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        MultiCardOpenPresenter openPresenter = this.presenter;
        openPresenter.sendSmsCode(presenter.ensign);
    }
}
