package com.u51.android.rpb.withdraw;

import android.text.Html;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawConfirmEntity;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawConfirmEntity.ListEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.u51.android.rpb.ui.dialog.CheckboxDialog;

/**
 * Receives a fresh confirm response, carries the remind choice over from the earlier entity,
 * caches it and, in confirm mode, either shows the reminder dialog or confirms straight away.
 */
final class RemindDialogSubscriber extends CmdSubscriber {
    final WithdrawConfirmPresenter presenter;
    final boolean confirm;
    final WithdrawConfirmEntity confirmEntity;

    RemindDialogSubscriber(WithdrawConfirmPresenter presenter, WithdrawConfirmEntity confirmEntity, boolean z) {
        this.presenter = presenter;
        this.confirmEntity = confirmEntity;
        this.confirm = z;
    }

    @Override
    public final void onNext(Object o) {
        onResult((CmdResponseEntity) o);
    }

    @Override
    public final void onResult(CmdResponseEntity cmdResponseEntity) {
        super.onResult(cmdResponseEntity);

        if (cmdResponseEntity.getResult() != null) {
            WithdrawConfirmEntity withdrawConfirmEntity = (WithdrawConfirmEntity) cmdResponseEntity.getResult();
            // Copies the remind state from the earlier entity so the refreshed response does not
            // lose the user's opt-out before it is cached.
            withdrawConfirmEntity.copyRemind(this.confirmEntity);
            this.presenter.withdrawService.saveToCache(cmdResponseEntity);
            // In non-confirm mode only the cache is updated; the listener was already called by
            // the query subscriber.
            if (this.confirm) {
                if (withdrawConfirmEntity.isRemind()) {

                    // A dialog needs a live activity, so nothing is shown once it is gone.
                    if (this.presenter.getActivity() != null) {

                        final WithdrawConfirmPresenter withdrawConfirmPresenter = this.presenter;

                        if (cmdResponseEntity != null) {
                            CmdResponseEntity cmdResponseEntity2 = cmdResponseEntity;
                            final WithdrawConfirmEntity withdrawConfirmEntity2 = (WithdrawConfirmEntity) cmdResponseEntity2.getResult();

                            if (withdrawConfirmEntity2 != null) {

                                final ListEntity remainItem = withdrawConfirmEntity2.getRemainItem();

                                // Without a remain item no dialog is shown and the listener is
                                // never called, so the flow stops here.
                                if (remainItem != null) {

                                    final CheckboxDialog checkboxDialog = new CheckboxDialog(withdrawConfirmPresenter.getActivity());
                                    checkboxDialog.setMessage("取现确认");
                                    checkboxDialog.setAgreement(Html.fromHtml(remainItem.getContent()));
                                    // The box starts unchecked, so the reminder stays on unless
                                    // the user ticks it.
                                    checkboxDialog.uncheck();
                                    checkboxDialog.setOnButtonClickListener(new RemindDialogClickListener(withdrawConfirmPresenter, checkboxDialog, remainItem, cmdResponseEntity2));
                                    checkboxDialog.show();
                                }
                            }
                        }
                    }
                } else if (this.presenter.listener != null) {

                    this.presenter.listener.onConfirmed();

                }

            }

        }

    }
}
