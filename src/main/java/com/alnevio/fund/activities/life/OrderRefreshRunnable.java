/*
 * Runnable that cancels the pay-verify activity's submitted order through the life API. It reads
 * the logged-in user from the session only when it runs, so the id and token are current at that
 * moment.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

final class OrderRefreshRunnable implements Runnable
{
    final LifePayVerifyActivity activity;

	OrderRefreshRunnable(LifePayVerifyActivity mLifePayVerifyActivity) {
		activity = mLifePayVerifyActivity;
	}

	@Override
	public final void run() {
	    UserInfo localUser = UserSession.getInstance().getUserInfo();
	    // Both a session user and a submitted order are needed; without either there is no token
	    // or order id to cancel with, and nothing is sent.
	    if(localUser != null && activity.submitInfo != null)
	    {
	        String orderId = activity.submitInfo.getOrderId()+"";
	        LifeApi.cancelOrder(localUser.getUserId(), localUser.getToken(), orderId);
	    }
	}
}
