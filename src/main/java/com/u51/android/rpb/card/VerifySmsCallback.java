/*
 * Handles the verify-SMS response. On success it closes the SMS dialog, opens the success screen
 * if an activity is still attached, and posts a success event on the default EventBus. Otherwise
 * it shows the response's failure message as a toast.
 */
package com.u51.android.rpb.card;

import android.content.Intent;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.model.cmd.bean.response.card.MultiCardOpenVerifySmsResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.u51.android.rpb.activity.card.MultiCardOpenSuccessActivity;
import com.u51.android.rpb.event.card.MultiCardOpenSuccessEvent;

import de.greenrobot.event.EventBus;

final class VerifySmsCallback extends CmdSubscriber {
    final MultiCardOpenPresenter presenter;

    VerifySmsCallback(MultiCardOpenPresenter presenter, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.presenter = presenter;
    }

    @Override // CmdSubscriber
    public final void onData(Object data) {
        MultiCardOpenVerifySmsResponse response = (MultiCardOpenVerifySmsResponse) data;
        super.onData(response);
        if (response.isSuccess()) {
            // smsDialog was already set by showSmsDialog, because the code listener that leads
            // here is attached there.
            presenter.smsDialog.dismiss();
            if (presenter.getActivity() != null) {
                presenter.getActivity().startActivity(new Intent(presenter.getActivity(), MultiCardOpenSuccessActivity.class));
            }
            EventBus.getDefault().post(new MultiCardOpenSuccessEvent());
            return;
        }
        ToastUtil.showToast(presenter.getActivity(), response.getFailMsg());
    }
}
