/*
 * Shows the footer's add-card entry in CardManageActivity when the config reports multi-card
 * support and hides it otherwise. It writes to multiCardEntry, so initContent must have run before
 * the data arrives.
 */
package com.u51.android.rpb.activity.card;

import android.view.View;

import com.alnevio.rpapi.model.cmd.bean.response.config.ConfigResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class ConfigSubscriber extends CmdSubscriber {
    final CardManageActivity activity;

    ConfigSubscriber(CardManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onData(Object obj) {
        ConfigResponse data = (ConfigResponse) obj;
        super.onData(data);
        if (data.isMultiCard()) {
            activity.multiCardEntry.setVisibility(View.VISIBLE);
        } else {
            activity.multiCardEntry.setVisibility(View.GONE);
        }
    }

}
