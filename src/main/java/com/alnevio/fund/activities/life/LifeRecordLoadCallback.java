/*
 * Response callback for an API task on the record list. onStart shows a progress dialog with a
 * fixed message. onResult closes that dialog, resets pageIndex to 1 and reloads records from the
 * first page, ignoring the response's contents.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;

import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.util.UiHelper;

final class LifeRecordLoadCallback implements ApiRequestTask.ResponseCallback {
    final LifeRecordListActivity activity;
    /**
     * Set in onStart and read in onResult, so onStart must run first for the dialog to be closed;
     * otherwise dismissDialog receives null.
     */
    private Dialog dialog;

    LifeRecordLoadCallback(LifeRecordListActivity lifeRecordListActivity) {
        activity = lifeRecordListActivity;
    }

    @Override
    public final void onResult(CmdResponse cmdresponse) {
        UiHelper.dismissDialog(dialog);
        activity.pageIndex = 1;
        activity.loadRecords();
    }

    @Override
    public final void onStart() {
        dialog = UiHelper.showProgressDialog(activity.context, null, "\u6B63\u5728\u83B7\u53D6\u6570\u636E\uFF0C\u8BF7\u7A0D\u540E...");
    }
}
