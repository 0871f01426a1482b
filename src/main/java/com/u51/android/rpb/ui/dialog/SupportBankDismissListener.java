/*
 * Click listener for the close control of SupportBankDialog; it records the click with
 * NBSEventTrace and dismisses the dialog.
 */
package com.u51.android.rpb.ui.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class SupportBankDismissListener implements View.OnClickListener {
    final SupportBankDialog dialog;

    SupportBankDismissListener(SupportBankDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        dialog.dismiss();
    }
}
