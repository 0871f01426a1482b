/*
 * AlipayBindHelper subclass built for the recharge screen. It passes the given Activity to the
 * parent and keeps the recharge activity in its own field. Both overrides only call the parent, so
 * bind errors are handled entirely by AlipayBindHelper.
 */
package com.alnevio.fund.activities.invest;

import android.app.Activity;

import com.alnevio.fund.activities.bank.card.AlipayBindHelper;

final class BankCardSelector extends AlipayBindHelper {
    final InvestChongzhiActivity chongzhiActivity;

    BankCardSelector(InvestChongzhiActivity activity, Activity act) {
    	super(act);
        this.chongzhiActivity = activity;
    }

    @Override
    public final void onBindError(String paramString) {
    	super.onBindError(paramString);
      
    }

    @Override
    public final void showError(String arg1) {
    	super.showError(arg1);
    }
}
