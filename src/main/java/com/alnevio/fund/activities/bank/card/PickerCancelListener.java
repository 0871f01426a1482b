/*
 * Cancel button of the add-card city picker. It closes the dialog and leaves selectedProvince,
 * selectedCity and the city field unchanged, so only PickerConfirmListener changes the selection.
 */
package com.alnevio.fund.activities.bank.card;

import android.view.View;

import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class PickerCancelListener implements View.OnClickListener {

    final AddBankCardActivity activity;
    final MonthFeeDialog pickerDialog;

    PickerCancelListener(AddBankCardActivity addBankCardActivity, MonthFeeDialog monthFeeDialog) {
        this.activity = addBankCardActivity;
        this.pickerDialog = monthFeeDialog;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        UiHelper.dismissDialog(this.pickerDialog);
    }
}
