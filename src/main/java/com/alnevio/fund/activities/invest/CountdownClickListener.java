/*
 * Handles clicks on the SMS resend button: it records the click for tracing, asks the manager to
 * send a new code and starts the button's 60-second countdown.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.alnevio.fund.widget.CounterDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CountdownClickListener implements View.OnClickListener {

    final MultiCardWithdrawManager manager;
    final CounterDownButton button;

    CountdownClickListener(MultiCardWithdrawManager manager, CounterDownButton button) {
        this.manager = manager;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        MultiCardWithdrawManager.sendSmsCode(this.manager);
        // The countdown starts as soon as the request is issued, without waiting for its reply.
        this.button.startCountDown("", 60);
    }

}
