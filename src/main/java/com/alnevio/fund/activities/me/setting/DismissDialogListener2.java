package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final HelpActivity activity;

    DismissDialogListener2(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dlg, int btnIdx) {
        dlg.dismiss();
    }
}
