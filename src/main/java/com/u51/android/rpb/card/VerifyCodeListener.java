/*
 * Turns the code entered in the SMS dialog into a verify-SMS request sent on behalf of the
 * presenter. VerifySmsCallback handles the reply.
 */
package com.u51.android.rpb.card;

import com.alnevio.rpapi.model.cmd.bean.requst.card.OpenMultiCardVerifySmsRequest;
import com.alnevio.rpapi.params.cmd.card.OpenMultiCardVerifySmsCmd;
import com.u51.android.rpb.ui.dialog.SmsCodeDialog;

final class VerifyCodeListener implements SmsCodeDialog.CodeListener {
    final MultiCardOpenPresenter presenter;

    VerifyCodeListener(MultiCardOpenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // SmsCodeDialog.CodeListener
    public final void onCodeEntered(String code) {
        MultiCardOpenPresenter presenter = this.presenter;
        OpenMultiCardVerifySmsRequest request = new OpenMultiCardVerifySmsRequest();
        request.setSmsVerifyCode(code);
        OpenMultiCardVerifySmsCmd cmd = new OpenMultiCardVerifySmsCmd(presenter);
        cmd.setData(request);
        // The presenter is passed twice: as the callback's owner and as its dialog provider,
        // mirroring how the send step is wired.
        cmd.subscribePrimary(new VerifySmsCallback(presenter, presenter));
    }
}
