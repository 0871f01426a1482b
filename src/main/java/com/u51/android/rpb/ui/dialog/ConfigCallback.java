/*
 * Receives the config response requested by BankChooseDialog and stores it on the dialog. It shows
 * the add-card footer only when isMultiCard is true and hides it otherwise, after casting the
 * entity and running the base handler.
 */
package com.u51.android.rpb.ui.dialog;

import android.view.View;

import com.alnevio.rpapi.model.cmd.bean.response.config.ConfigResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class ConfigCallback extends CmdSubscriber {
    final BankChooseDialog dialog;

    ConfigCallback(BankChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onData(Object entity) {
        ConfigResponse data = (ConfigResponse) entity;
        super.onData(data);
        dialog.configResponse = data;
        if (dialog.configResponse.isMultiCard()) {
            dialog.footerView.setVisibility(View.VISIBLE);
        } else {
            dialog.footerView.setVisibility(View.GONE);
        }
    }
}
