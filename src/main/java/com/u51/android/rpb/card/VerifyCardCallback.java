/*
 * Handles the reply to the SMS verify request. A nonzero result keeps the code dialog open with
 * its input cleared and shows the failure message; zero closes the dialog, tells the listener and
 * posts ReloadEvent.
 */
package com.u51.android.rpb.card;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardVerifyResponse;
import com.u51.android.rpb.event.refresh.ReloadEvent;

import de.greenrobot.event.EventBus;

final class VerifyCardCallback extends CmdSubscriber {

    private final BindCardPresenter presenter;

    VerifyCardCallback(final BindCardPresenter presenter,
                       final DialogProvider dialogProvider) {
        super(dialogProvider);
        this.presenter = presenter;
    }

    @Override
    public void onData(final Object data) {
        final CardVerifyResponse response = (CardVerifyResponse) data;

        super.onData(response);

        if (presenter.getActivity() == null) {
            return;
        }

        // The dialog stays up after a failure so the user can type the code again.
        if (response.getResultCode() != 0) {
            if (presenter.dialog != null) {
                presenter.dialog.clearInput();
            }
            ToastUtil.showToast(presenter.getActivity(), response.getFailMsg());
        } else {
            if (presenter.dialog != null) {
                presenter.dialog.dismiss();
            }
            if (presenter.listener != null) {
                presenter.listener.onVerified();
            }
            EventBus.getDefault().post(new ReloadEvent());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On a request error the dialog is closed after the base class has handled the error,
        // unlike a rejected code, which keeps it open.
        if (presenter.dialog != null) {
            presenter.dialog.dismiss();
        }
    }
}
