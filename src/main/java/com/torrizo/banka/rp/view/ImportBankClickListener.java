/*
 * Dialog button listener that answers the stored JS callback with a boolean true under value,
 * whatever button index is reported.
 */
package com.torrizo.banka.rp.view;

import android.content.DialogInterface;

import com.alnevio.fund.util.Logger;
import com.torrizo.banka.rp.utils.ResponseBuilder;

/**
 * 对话框按钮的点击监听器，回调JS
 */
final class ImportBankClickListener implements DialogInterface.OnClickListener {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 回调ID
     */
    final String callbackId;

    ImportBankClickListener(BankaJsBridge host, String callbackId) {
        this.host = host;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The reply goes out before the listener check, so the page is answered even when no
        // import listener is set.
        String res = ResponseBuilder.buildBooleanResponse("", "value", true);
        host.callbackJsMethod(callbackId, res);

        new StringBuilder("mOnImportBankCompleteListener == null ").append(host.importBankCompleteListener == null);
        Logger.debug();
        if (host.importBankCompleteListener != null) {
            Logger.debug();
        }
    }
}
