/*
 * Runs a two-step card opening flow. A password dialog collects a value, and an SMS-send request
 * carries it. When that request succeeds, an SMS dialog collects the code, which is then verified.
 * The ensign field keeps the password so the resend button can repeat the send request. smsDialog
 * is reused each time the dialog is shown.
 */
package com.u51.android.rpb.card;

import android.app.Activity;

import com.alnevio.rpapi.model.cmd.bean.requst.card.OpenMultiCardSendSmsRequest;
import com.alnevio.rpapi.params.cmd.card.OpenMultiCardSendSmsCmd;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.u51.android.rpb.ui.dialog.PayPasswordDialog;
import com.u51.android.rpb.ui.dialog.SmsCodeDialog;

public final class MultiCardOpenPresenter extends ActivityRequestDelegate {
  String ensign;
  SmsCodeDialog smsDialog;
  
  public MultiCardOpenPresenter(Activity activity) {
    super(activity);
  }
  
  public final void sendSmsCode(String ensign) {
    OpenMultiCardSendSmsRequest request = new OpenMultiCardSendSmsRequest();
    request.setEnsign(ensign);
    OpenMultiCardSendSmsCmd cmd = new OpenMultiCardSendSmsCmd(this);
    cmd.setData(request);
    // The presenter acts as both the request owner and the dialog provider for the callback.
    cmd.subscribePrimary(new SendSmsCallback(this, this));
  }
  
  public final void showCardDialog() {
    if (getActivity() != null)
    {
      PayPasswordDialog dialog = new PayPasswordDialog(getActivity());
      dialog.setPasswordListener(new EnsignSelectListener(this));
      dialog.show();
    }
  }
  
  public final void showSmsDialog() {
    if (!isActivityDestroyed())
    {
      // The dialog is created once and then reused, but its listeners are attached again on every
      // show.
      if (this.smsDialog == null) {
        this.smsDialog = new SmsCodeDialog(getActivity());
      }
      this.smsDialog.setExtraClickListener(new SendSmsClickListener(this));
      this.smsDialog.setCodeListener(new VerifyCodeListener(this));
      this.smsDialog.show();
    }
  }
}
