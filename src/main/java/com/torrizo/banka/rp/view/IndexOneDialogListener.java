/*
 * Gives the same reply as a first-choice click: on any button, the stored callback receives an int
 * response named index holding 1, whatever the which argument is.
 */
package com.torrizo.banka.rp.view;

import android.content.DialogInterface;

import com.torrizo.banka.rp.utils.ResponseBuilder;

/**
 * 第一个返回项的对话框监听器
 */
final class IndexOneDialogListener implements DialogInterface.OnClickListener {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * JS对象回调的ID
     */
    final String callbackId;

    IndexOneDialogListener(BankaJsBridge host, String callbackId) {
        this.host = host;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String response = ResponseBuilder.buildIntResponse("", "index", 1);
        host.callbackJsMethod(callbackId, response);
    }
}
