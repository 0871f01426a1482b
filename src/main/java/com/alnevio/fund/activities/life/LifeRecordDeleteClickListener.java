/*
 * Confirm handler for a record-list dialog. It closes the confirm dialog it was given, then asks
 * the activity to send its API request.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LifeRecordDeleteClickListener implements android.view.View.OnClickListener {
    /**
     * Dialog supplied at construction; this listener only dismisses it.
     */
    final LifePayConfirmDialog dialog;
    final LifeRecordListActivity activity;

    LifeRecordDeleteClickListener(LifeRecordListActivity liferecordlistactivity, LifePayConfirmDialog lifepayconfirmdialog) {
        activity = liferecordlistactivity;
        dialog = lifepayconfirmdialog;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        UiHelper.dismissDialog(dialog);
        activity.sendApiRequest();
    }
}
