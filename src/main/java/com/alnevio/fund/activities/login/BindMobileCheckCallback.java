/*
 * Handles the answer to a phone-number availability check on the bind-mobile screen. A null answer
 * shows a network error, true warns that the number is taken, and false goes on to send a
 * verification code to that number.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCheckSubscriber;
import com.alnevio.fund.util.UiHelper;

final class BindMobileCheckCallback extends MobileCheckSubscriber {
	final BindMobileActivity activity;
	final String mobile;
	
	BindMobileCheckCallback(BindMobileActivity activity, Dialog dialog, String mobile) {
		super(dialog);
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public final void onNext(Boolean exists) {
		if(exists == null) {
        	UiHelper.showToast(activity, true, R.string.rp_network_error);
    	} else {
            if (exists) {
            	UiHelper.showToast(activity, true, "该手机号已被占用，请用其直接登录或绑定其他手机号");
            } else {
            	BindMobileActivity.sendValidCode(activity, mobile);
            }
    	}
	}
	
}
