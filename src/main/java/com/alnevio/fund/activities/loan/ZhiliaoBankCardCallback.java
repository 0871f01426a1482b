package com.alnevio.fund.activities.loan;

import android.app.Activity;

import com.alnevio.fund.activities.bank.card.TaobaoBindHelper;

 /**
  * Bind helper for the Zhiliao screen; both overrides only defer to the base class.
  */
 final class ZhiliaoBankCardCallback extends TaobaoBindHelper {
	 final LoanZhiliaoActivity zhiliaoActivity;

	 /**
	  * The second activity is the one passed to the base helper.
	  */
	 ZhiliaoBankCardCallback(LoanZhiliaoActivity loanZhiliaoActivity, Activity activity) {
         super(activity);
         this.zhiliaoActivity = loanZhiliaoActivity;
     }

	 @Override
	 public final void onBindError(String s) {
		 super.onBindError(s);
	 }

	 @Override
	 public final void showError(String s) {
		 super.showError(s);
	 }
 }
