package com.alnevio.fund.activities.bank.add;

import android.view.View;

import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.data.model.card.CardChannelInfo;
import com.alnevio.fund.data.model.sina.SinaBindInfo;
import com.alnevio.fund.widget.CounterDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Resend in the SMS code dialog: sends the bind again with the same conditions, which draws a new
 * code; the new bind info replaces the old one and the countdown starts again.
 */
final class SmsResendClickListener implements View.OnClickListener {

    private AddBankCardSinaActivity sinaActivity;
    private AddBankCardUnionPayActivity unionPayActivity;
    final String[] conditions;
    final CounterDownButton button;

    SmsResendClickListener(AddBankCardSinaActivity activity, String[] conditions, CounterDownButton button) {
        this.sinaActivity = activity;
        this.conditions = conditions;
        this.button = button;
    }

    SmsResendClickListener(AddBankCardUnionPayActivity activity, String[] conditions, CounterDownButton button) {
        this.unionPayActivity = activity;
        this.conditions = conditions;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (sinaActivity != null) {
            new ChannelBindTask(sinaActivity, conditions, SinaBindInfo.class) {
                @Override
                void onBound(CardBindResponse bind) {
                    sinaActivity.bindInfo = (SinaBindInfo) bind;
                    button.startCountDown("", 60);
                }
            }.execute();
        } else {
            new ChannelBindTask(unionPayActivity, conditions, CardChannelInfo.class) {
                @Override
                void onBound(CardBindResponse bind) {
                    unionPayActivity.cardInfo = (CardChannelInfo) bind;
                    button.startCountDown("", 60);
                }
            }.execute();
        }
    }
}
