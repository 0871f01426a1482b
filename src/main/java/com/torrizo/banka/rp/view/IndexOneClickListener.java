/*
 * Dialog click listener that reports choice 1 to the page: it sends an int response named index
 * with value 1 through the stored callback ID, whatever which holds.
 */
package com.torrizo.banka.rp.view;

import android.content.DialogInterface;

import com.torrizo.banka.rp.utils.ResponseBuilder;

/**
 * 点选第一个返回项的监听器
 */
final class IndexOneClickListener implements DialogInterface.OnClickListener {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 回调的ID
     */
    final String callbackId;

    IndexOneClickListener(BankaJsBridge host, String callbackId) {
        this.host = host;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String res = ResponseBuilder.buildIntResponse("", "index", 1);
        host.callbackJsMethod(callbackId, res);
    }
}
