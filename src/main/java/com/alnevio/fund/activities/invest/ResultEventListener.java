/*
 * Reacts to dispatched events: id 25 dismisses the bank-choice dialog and reloads the data, id 20
 * only reloads, and any other id is ignored.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.util.UiHelper;

final class ResultEventListener implements EventDispatcher.EventListener {
    final InvestChongzhiActivity activity;

    ResultEventListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onEvent(int eventId, Bundle bundle, Object whatever) {
        if (eventId == 25) {
            UiHelper.dismissDialog(activity.chooseBankDialog);
            activity.loadData();
            return;
        }
        if (eventId == 20) {
            activity.loadData();
        }
    }
}
