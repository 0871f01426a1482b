/*
 * Opens the fund flow screen with a "fundType" extra that depends on the constructor used: 2 when
 * built from the fund list screen, 1 when built from the pot intro screen.
 */
package com.alnevio.fund.activities.invest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FundFlowClickListener implements View.OnClickListener {

    final Activity activity;

    final Context context;

    final int fundType;

    FundFlowClickListener(InvestRpbActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.fundType = 2;
    }

    FundFlowClickListener(InvsetPotIntroActivity activity) {
        this.activity = activity;
        // From the pot intro screen, the intent's class is set against that screen's context
        // field, while the activity itself still starts the intent.
        this.context = activity.context;
        this.fundType = 1;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent = new Intent();
        intent.setClass(context, InvestFundFlowActivity.class);
        intent.putExtra("fundType", fundType);
        activity.startActivity(intent);
    }
}
