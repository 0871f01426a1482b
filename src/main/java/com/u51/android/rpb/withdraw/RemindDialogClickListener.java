package com.u51.android.rpb.withdraw;

import android.content.DialogInterface;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawConfirmEntity.ListEntity;
import com.u51.android.rpb.ui.dialog.CheckboxDialog;

/**
 * Handles the reminder dialog buttons: only button 1 confirms, and the checkbox state is saved as
 * the remind preference.
 */
final class RemindDialogClickListener implements DialogInterface.OnClickListener {
    final WithdrawConfirmPresenter presenter;
    final CheckboxDialog dialog;
    final ListEntity remainItem;
    final CmdResponseEntity response;

    RemindDialogClickListener(WithdrawConfirmPresenter presenter, CheckboxDialog dialog, ListEntity remainItem, CmdResponseEntity response) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.remainItem = remainItem;
        this.response = response;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean z = true;
        // The dialog is dismissed for any button, while other buttons leave the preference and the
        // listener untouched.
        dialogInterface.dismiss();
        if (i == 1) {
            boolean isChecked = this.dialog.isChecked();
            ListEntity listEntity = this.remainItem;
            if (isChecked) {
                z = false;
            }
            // A ticked box turns the reminder off (remind false). An unticked box keeps it on.
            listEntity.setRemind(z);
            // Caches the response object whose item was just changed, so the choice holds for
            // later queries.
            presenter.withdrawService.saveToCache(response);
            if (presenter.listener != null) {
                presenter.listener.onConfirmed();
            }
        }
    }
}
