/*
 * Click handler for the send-code button: it sends the create-recharge request again through the
 * activity and then starts the button's countdown.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.alnevio.fund.widget.CounterDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CodeSendClickListener implements View.OnClickListener {
    final InvestChongzhiActivity activity;
    final CounterDownButton sendButton;

    CodeSendClickListener(InvestChongzhiActivity paramInvestChongzhiActivity, CounterDownButton paramCounterDownButton) {
        this.activity = paramInvestChongzhiActivity;
        this.sendButton = paramCounterDownButton;
    }

    @Override
    public final void onClick(View paramView) {
    	NBSEventTrace.onClickEvent(paramView);
        InvestChongzhiActivity.createChongzhi(activity);
        // The 60-count countdown, with an empty text argument, starts as soon as the request is
        // issued and does not wait for its result.
        sendButton.startCountDown("", 60);
    }
}
