/*
 * Extends TaobaoBindHelper so that a binding error also answers the page callback stored in the
 * bridge.
 */
package com.torrizo.banka.rp.view;

import android.app.Activity;

import com.alnevio.fund.activities.bank.card.TaobaoBindHelper;
import com.alnevio.fund.util.StringUtils;

final class CardDialogCallback extends TaobaoBindHelper {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    CardDialogCallback(BankaJsBridge host, Activity activity) {
        super(activity);
        this.host = host;
    }

    @Override
    public final void onBindError(String errorMessage) {
        super.onBindError(errorMessage);

        // The ID is cleared after a single reply with empty data, so a later error does not call
        // the same callback again.
        if (!StringUtils.isEmpty(host.taobaoLoginCallbackId)) {
            host.callbackJsMethod(host.taobaoLoginCallbackId, "");
            host.taobaoLoginCallbackId = "";
        }
    }

    @Override
    public final void showError(String errorMessage) {
        super.showError(errorMessage);
    }
}
