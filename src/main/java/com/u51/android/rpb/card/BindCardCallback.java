/*
 * Handles the reply to a bind-card request. It stores the reply on the presenter, tells the
 * listener, and then picks one outcome from the reply's codes, checked in a fixed order.
 */
package com.u51.android.rpb.card;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.model.cmd.bean.requst.card.BindCardRequest;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.u51.android.rpb.event.refresh.ReloadEvent;
import com.u51.android.rpb.ui.dialog.SupportBankDialog;

import de.greenrobot.event.EventBus;

final class BindCardCallback extends CmdSubscriber {

    private final BindCardPresenter presenter;
    private final BindCardRequest request;

    BindCardCallback(final BindCardPresenter presenter,
                     final DialogProvider dialogProvider,
                     final BindCardRequest request) {
        super(dialogProvider);
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onData(final Object data) {
        final CardBindResponse response = (CardBindResponse) data;

        super.onData(response);

        // After the base handling, stop if the presenter's activity is gone, so no dialog or toast
        // targets it.
        if (presenter.getActivity() == null) {
            return;
        }

        // SmsCodeCallback later reads this reply's channel, ticket, ticket id and order number to
        // build the verify request.
        presenter.bindResponse = response;

        if (presenter.listener != null) {
            presenter.listener.onBound(response);
        }

        // Only the first nonzero code counts: biz, then real-name, then bind. With all three zero,
        // a next step of 2 asks for an SMS code, and any other value completes the bind.
        if (response.getBizCode() != 0) {
            SupportBankDialog.Builder builder = new SupportBankDialog.Builder(presenter.getActivity());
            builder.setTip(response.getBizMsg());
            builder.setType(response.getType());
            builder.show();
        } else if (response.getRealnameCode() != 0) {
            ToastUtil.showToast(presenter.getActivity(), response.getBizMsg());
        } else if (response.getBindCode() != 0) {
            ToastUtil.showToast(presenter.getActivity(), getResult().getMsg());
        } else if (response.getNextStep() == 2) {
            presenter.showSmsDialog(request);
        } else {
            //绑卡完成
            if( presenter.listener != null ){
                presenter.listener.onVerified();
            }
            EventBus.getDefault().post(new ReloadEvent());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
