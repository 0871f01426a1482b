/*
 * Close button handler for the withdrawal switch dialog: records the click with the tracing agent
 * and dismisses the dialog through the UI helper, leaving the activity open.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class SwitchDialogCloseListener implements View.OnClickListener {

    final InvestQuxianActivity activity;
    final QuxianSwitchDialog dialog;

    SwitchDialogCloseListener(InvestQuxianActivity activity, QuxianSwitchDialog switchDlg) {
        this.activity = activity;
        dialog = switchDlg;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(dialog);
    }
}
