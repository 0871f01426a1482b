/*
 * Receives the earnings-list command result, lets the base subscriber handle it first, and then
 * hands it to the activity's showEarnList to display.
 */
package com.u51.android.rpb.activity.earn;

import com.alnevio.rpapi.model.cmd.bean.response.earn.EarnListResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class EarnListSubscriber extends CmdSubscriber {
    final YesterdayEarnActivity activity;

    EarnListSubscriber(YesterdayEarnActivity activity, DialogProvider provider) {
        super(provider);
        this.activity = activity;
    }

    @Override
    public final void onData(Object obj) {
        // The cast expects only an EarnListResponse; any other result type throws
        // ClassCastException.
        EarnListResponse response = (EarnListResponse) obj;
        super.onData(response);
        this.activity.showEarnList(response);
    }
}
