/*
 * Callback task that posts command B000425 to the rpXv3 endpoint for an urgent notice and, in
 * onResult, passes the result to the error display and then shows a notice dialog over the main
 * activity when the notice's mode is 1.
 */
package com.alnevio.fund.activities;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestUrgentNotice;
import com.alnevio.fund.dialog.UrgentNoticeDialog;

final class UrgentNoticeTask extends CallbackTask.TaskCallback {
    
    final MainFragmentActivity activity;
    
    UrgentNoticeTask(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public CmdResponse loadResponse() {
        return CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000425", InvestUrgentNotice.class, null,
                null);
    }
    
    @Override
    public void onResult(CmdResponse result) {
        super.onResult(result);
        // The error display is called for every result, failed ones included, before the null
        // check.
        CallbackTask.showResultError(activity.context, result);
        if (CmdResponse.isNotNull(result)) {
            InvestUrgentNotice notice = (InvestUrgentNotice) result.getData();
            // Any mode other than 1 leaves the notice unshown, as does a finishing activity.
            if (notice.getMode() == 1) {
                if (!activity.isFinishing()) {
                    // Creating and showing the dialog is wrapped so any exception only prints a
                    // stack trace instead of escaping onResult.
                    try {
                        UrgentNoticeDialog dialog = new UrgentNoticeDialog(activity.context);
                        dialog.setOwnerActivity(activity);
                        dialog.showNotice(notice);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
}
