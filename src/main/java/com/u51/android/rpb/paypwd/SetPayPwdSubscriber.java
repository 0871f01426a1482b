package com.u51.android.rpb.paypwd;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.u51.android.rpb.R;
import com.u51.android.rpb.event.alert.AlertEvent;

import de.greenrobot.event.EventBus;

/**
 * Reports a successful pay-password request to the listener and the user.
 */
final class SetPayPwdSubscriber extends CmdSubscriber {
    final SetPayPwdPresenter presenter;

    SetPayPwdSubscriber(SetPayPwdPresenter presenter, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.presenter = presenter;

    }


    @Override
    public final void onNext(Object o) {
        // Every onNext item is sent to onResult, so each emitted result counts as success.
        onResult((CmdResponseEntity) o);


    }

    @Override
    public final void onResult(CmdResponseEntity cmdResponseEntity) {
        super.onResult(cmdResponseEntity);
        // Nothing is done once the activity is gone, including the listener call.
        if (presenter.getActivity() != null) {
            if (presenter.listener != null) {
                presenter.listener.onSuccess();
            }
            ToastUtil.showToast(presenter.getActivity(), R.string.pay_pwd_set_success);
            EventBus.getDefault().post(new AlertEvent());
        }
    }
}
