/*
 * Handles a successful SMS-send response. The base subscriber processes it first, then the
 * presenter's SMS code dialog is opened.
 */
package com.u51.android.rpb.card;

import com.alnevio.rpapi.model.cmd.bean.response.card.MultiCardOpenSendSmsResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class SendSmsCallback extends CmdSubscriber {
    final MultiCardOpenPresenter presenter;

    SendSmsCallback(MultiCardOpenPresenter presenter, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.presenter = presenter;
    }

    @Override // CmdSubscriber
    public final void onData(Object data) {
        // The cast throws ClassCastException if the data is not the expected response type.
        super.onData((MultiCardOpenSendSmsResponse) data);
        presenter.showSmsDialog();
    }
}
