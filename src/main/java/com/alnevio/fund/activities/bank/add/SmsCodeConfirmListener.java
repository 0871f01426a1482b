package com.alnevio.fund.activities.bank.add;

import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Confirm in the Sina SMS code dialog: verifies the code against the Sina bind (B000252).
 */
final class SmsCodeConfirmListener implements View.OnClickListener {

    final AddBankCardSinaActivity activity;
    final EditText codeEdit;

    SmsCodeConfirmListener(AddBankCardSinaActivity activity, EditText codeEdit) {
        this.activity = activity;
        this.codeEdit = codeEdit;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        SmsConfirmClickListener.verify(activity, activity.bindInfo, codeEdit.getText().toString());
    }
}
