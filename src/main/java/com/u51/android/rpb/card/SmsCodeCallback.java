/*
 * Turns an entered SMS code into a verify-card request and sends it, with VerifyCardCallback
 * handling the reply. The request combines the bind reply's channel, ticket, ticket id and order
 * number with the personal and card fields of the original bind request.
 */
package com.u51.android.rpb.card;

import com.alnevio.rpapi.model.cmd.bean.requst.card.BindCardRequest;
import com.alnevio.rpapi.model.cmd.bean.requst.card.VerifyCardRequest;
import com.alnevio.rpapi.params.cmd.card.VerifyCardCmd;
import com.u51.android.rpb.ui.dialog.SmsCodeDialog;

final class SmsCodeCallback implements SmsCodeDialog.CodeListener {

    private final BindCardPresenter presenter;

    private final BindCardRequest request;

    SmsCodeCallback(final BindCardPresenter presenter,
                    final BindCardRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onCodeEntered(final String smsCode) {
        // Stored before any check, so the presenter keeps the last code even when nothing is sent.
        presenter.smsCode = smsCode;

        if (presenter.getActivity() == null) {
            return;
        }

        if (request == null) {
            return;
        }

        // The bind reply is set by BindCardCallback; without it there is no ticket to verify
        // against, so the code is dropped.
        if (presenter.bindResponse == null) {
            return;
        }

        VerifyCardCmd cmd = new VerifyCardCmd(presenter);
        VerifyCardRequest cardRequest = new VerifyCardRequest();
        cardRequest.setBindCardChannel(presenter.bindResponse.getBindCardChannel());
        cardRequest.setSmsCode(presenter.smsCode);
        cardRequest.setTicket(presenter.bindResponse.getTicket());
        cardRequest.setTicketId(presenter.bindResponse.getTicketId());
        cardRequest.setOrderNo(presenter.bindResponse.getOrderNo());
        cardRequest.setRealname(request.getRealName());
        cardRequest.setIdentity(request.getIdentity());
        cardRequest.setCardNo(request.getCardNo());
        cardRequest.setMobile(request.getMobile());
        cardRequest.setProvice(request.getProvice());
        cardRequest.setCity(request.getCity());
        cmd.setData(cardRequest);
        cmd.subscribePrimary(new VerifyCardCallback(presenter, presenter));
    }
}
