/*
 * Stores the global config result on the activity, where a later card-row click reads it to choose
 * between the bank chooser and the open-card prompt, and toggles the card row's option from the
 * multi-card flag.
 */
package com.u51.android.rpb.activity.withdraw;

import com.alnevio.rpapi.model.cmd.bean.response.config.ConfigResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class ConfigHandler extends CmdSubscriber {

    final WithDrawActivity activity;

    ConfigHandler(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        ConfigResponse response = (ConfigResponse) data;
        super.onData(response);
        activity.configResponse = response;
        activity.cardRowView.showOption(response.isMultiCard());
    }
}
