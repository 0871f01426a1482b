/*
 * On a PreCheckHelper result, answers the bridge's sfVerifyCallbackId with
 * ResponseBuilder.buildResponse(0, "", "sf", null), and only after that finishes the activity if
 * one is attached.
 */
package com.torrizo.banka.rp.view;

import com.alnevio.fund.activities.bank.pre.PreCheckHelper;
import com.torrizo.banka.rp.utils.ResponseBuilder;

final class PreDialogCallback implements PreCheckHelper.ResultListener {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    PreDialogCallback(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void onResult() {

        String res = ResponseBuilder.buildResponse(0, "", "sf", null);

        host.callbackJsMethod(host.sfVerifyCallbackId, res);

        if (host.activity != null) {
            host.activity.finish();
        }
    }
}
