/*
 * Gives the same reply as a second-choice click: on any button, the stored callback receives an
 * int response named index holding 2, whatever the which argument is.
 */
package com.torrizo.banka.rp.view;

import android.content.DialogInterface;

import com.torrizo.banka.rp.utils.ResponseBuilder;

/**
 * 第二个返回项的监听器
 */
final class IndexTwoDialogListener implements DialogInterface.OnClickListener {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * JS对象回调ID
     */
    final String callbackId;

    IndexTwoDialogListener(BankaJsBridge host, String callbackId) {
        this.host = host;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String response = ResponseBuilder.buildIntResponse("", "index", 2);
        host.callbackJsMethod(callbackId, response);
    }
}
