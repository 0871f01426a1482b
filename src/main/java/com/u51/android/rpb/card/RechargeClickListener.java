/*
 * Right-button handler for the withdraw prompt from DeleteCardCallback. It opens RechargeActivity
 * with the reply's balance, or shows a retry toast when no reply is held.
 */
package com.u51.android.rpb.card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alnevio.common.ToastUtil;
import com.alnevio.fund.data.model.card.CardDeleteResponse;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

final class RechargeClickListener implements View.OnClickListener {

    final DeleteCardPresenter presenter;
    final CardDeleteResponse response;
    final Activity activity;

    RechargeClickListener(final DeleteCardPresenter presenter,
                          final CardDeleteResponse response,
                          final Activity activity) {
        this.presenter = presenter;
        this.response = response;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        NBSEventTrace.onClickEvent(v);
        if (response != null) {
            Intent intent = new Intent();
            intent.setClass(presenter.getActivity(), RechargeActivity.class);
            // String concatenation passes the balance as text, so the receiving screen gets a
            // String extra under amount, not a number.
            intent.putExtra("amount", "" + response.getBalance());
            // Started from the activity captured when the dialog was built.
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast(activity, "请重试");
        }
    }
}
