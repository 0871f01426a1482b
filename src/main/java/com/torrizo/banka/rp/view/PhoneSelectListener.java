/*
 * Selection callback for BankSelectDialog. It dismisses the dialog and sends the chosen number to
 * the page under phone, using the bridge's selectContactCallbackId.
 */
package com.torrizo.banka.rp.view;

import com.torrizo.banka.rp.utils.ResponseBuilder;
import com.torrizo.banka.rp.view.adapter.BankNumberAdapter;

/**
 * JS选择电话
 *
 */
final class PhoneSelectListener implements BankNumberAdapter.PhoneSelectCallback {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 对话框
     */
    final BankSelectDialog dialog;

    PhoneSelectListener(BankaJsBridge host, BankSelectDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onPhoneSelected(String bankNumber) {
        // A null dialog is tolerated, and the reply is still sent.
        if (dialog != null) {
            dialog.dismiss();
        }
        String callbackData = ResponseBuilder.buildStringResponse("", "phone", bankNumber);
        host.callbackJsMethod(host.selectContactCallbackId, callbackData);
    }
}
