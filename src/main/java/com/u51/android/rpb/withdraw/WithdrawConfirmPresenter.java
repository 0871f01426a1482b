package com.u51.android.rpb.withdraw;

import android.app.Activity;

import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawConfirmEntity;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.e.a.withdraw.WithdrawConfirmCommand;

/**
 * Displays the withdrawal reminder before the withdrawal process
 * if the user did not opt out of this reminder.
 */
public final class WithdrawConfirmPresenter extends ActivityRequestDelegate {
    WithdrawConfirmListener listener;
    final WithdrawConfirmCommand withdrawService;

    /**
     * With showRemind the presenter's dialog shows while loading, and the resulting RemindDialogSubscriber may
     * show the reminder dialog. Without it, the dialog subscriber only updates the cache.
     */
    static void subscribeConfirm(WithdrawConfirmPresenter presenter, WithdrawConfirmEntity confirmEntity, boolean showRemind) {
        CmdSubscriber<WithdrawConfirmEntity> subscriber = new RemindDialogSubscriber(presenter, confirmEntity, showRemind);
        if (showRemind) {
            subscriber.setDialogProvider(presenter);
        }
        presenter.withdrawService.subscribePrimary(subscriber);
    }

    public WithdrawConfirmPresenter(Activity activity) {
        super(activity);
        this.withdrawService = new WithdrawConfirmCommand(this);
    }

    public final void loadWithdrawConfirm() {
        this.withdrawService.subscribePrimary(new WithdrawConfirmSubscriber(this));
    }


    public final void setConfirmListener(WithdrawConfirmListener withdrawConfirmListener) {
        this.listener = withdrawConfirmListener;
    }

    public interface WithdrawConfirmListener {
        void onConfirmed();
    }
}
