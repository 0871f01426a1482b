/*
 * Result callback for the SMS code request on the pay-verify screen. onNext stores the returned
 * SMS info on the activity, starts the countdown button and shows a sent toast, and onComplete
 * closes the progress dialog passed in.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.LifePaySmsInfo;
import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.util.UiHelper;

final class SmsCodeSubscriber extends ToastCallback {
	final LifePayVerifyActivity activity;
	final Dialog dialog;
	
	SmsCodeSubscriber(LifePayVerifyActivity a, Dialog d){
		activity = a;
		dialog = d;
	}
	
	@Override
	public final void onNext(Object obj) {
        RestFulResponse response = (RestFulResponse) obj;
        // Cleared first, so a response without data leaves no stale info from an earlier request
        // and starts no countdown.
        activity.smsInfo = null;
        if(response != null && response.getData() != null){
        	activity.smsInfo = (LifePaySmsInfo) response.getData();
        	// Default interval is 60, used unless the response gives a positive value: 0 or -1
        	// gives 60, 90 gives 90.
        	int interval = 60;
        	if(activity.smsInfo.getInterval() > 0){
        		interval = activity.smsInfo.getInterval();
        	}
            activity.mButtonCounterDown.startCountDown(activity.getString(R.string.login_valid_code_has_sent), interval);
            UiHelper.showToast(activity.context, true, R.string.login_valid_code_send_by_sms);
        }
	}
	
	@Override
	public final void onComplete() {
		UiHelper.dismissDialog(dialog);
	}
}
