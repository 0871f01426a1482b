/*
 * Dialog click listener that reports choice 2 to the page: it sends an int response named index
 * with value 2 through the stored callback ID, whatever which holds.
 */
package com.torrizo.banka.rp.view;

import android.content.DialogInterface;

import com.torrizo.banka.rp.utils.ResponseBuilder;

/**
 * 点击第二个返回项的监听器
 */
final class IndexTwoClickListener implements DialogInterface.OnClickListener {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * JS对象的回调ID
     */
    final String callbackId;

    IndexTwoClickListener(BankaJsBridge host, String callbackId) {
        this.host = host;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String res = ResponseBuilder.buildIntResponse("", "index", 2);
        host.callbackJsMethod(callbackId, res);
    }
}
