package com.alnevio.fund.activities.bank.add;

import android.view.View;

import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Cancel closes the area wheel and keeps the area chosen before.
 */
final class AreaCancelClickListener implements View.OnClickListener {

    final AddBankCardSinaActivity activity;
    final MonthFeeDialog dialog;

    AreaCancelClickListener(AddBankCardSinaActivity activity, MonthFeeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(dialog);
    }
}
