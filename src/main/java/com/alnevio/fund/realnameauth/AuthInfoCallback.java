/*
 * Fills the real-name form from previously stored identity data. When the record is marked as
 * already present, it also masks the id number and locks both fields. onComplete reads the locked
 * flag set in onNext to decide whether to re-enable the inputs, so a lock holds only if onNext ran
 * first.
 */
package com.alnevio.fund.realnameauth;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.util.StringUtils;

final class AuthInfoCallback extends ToastCallback {
    final RealNameView presenter;
    private boolean locked;

    AuthInfoCallback(RealNameView realNameView) {
        presenter = realNameView;
    }

    @Override
    public final void onNext(Object obj) {
        CmdResponse<BankCardPersonInfo> cmdResponse = (CmdResponse<BankCardPersonInfo>) obj;
        BankCardPersonInfo info = cmdResponse.getData();
        String realName = info.getRealName();
        String certNo = info.getCertNo();
        if (!StringUtils.isEmpty(realName)) {
            presenter.realNameInput.setText(StringUtils.nullToEmpty(realName));
        }
        if (!StringUtils.isEmpty(certNo)) {
            presenter.idCardInput.setText(StringUtils.nullToEmpty(certNo));
        }
        // A have value of 1 is the only case that locks; any other value leaves the fields
        // editable.
        if (info.getHave() == 1) {
            presenter.idCardInput.setTransformationMethod(presenter.new MaskTransformationMethod());
            presenter.realNameInput.setEnabled(false);
            presenter.idCardInput.setEnabled(false);
            locked = true;
        }
    }

    @Override
    public final void onComplete() {
        // This re-enables both fields on completion unless onNext locked them.
        presenter.realNameInput.setEnabled(!locked);
        presenter.idCardInput.setEnabled(!locked);
    }
}
